/*
 * Tests the home tab of the main screen for a logged-in doctor. It covers the banner pager with
 * its indicator dots, the web view's link handling and JavaScript bridge, the category menu popup
 * and the tiles. home finds the tab's fragment among the activity's fragments, and started gives
 * the class of the next activity the main screen started. The second test checks that the wallet
 * tile follows the certification state passed to loggedIn.
 */
package com.raldenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.activity.ConfirmActivity;
import com.raldenex.activity.MainActivity;
import com.raldenex.activity.MainActivityTest;
import com.raldenex.activity.MyWalletActivity;
import com.raldenex.activity.ScheActivity;
import com.raldenex.pifubao.R;
import com.raldenex.widget.AlertDialogView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class HomeFragment2Test extends AppTestCase {

    private static HomeFragment2 home(MainActivity a) {
        // The tab is found by its type among all attached fragments, not by tag or id.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment2) {
                return (HomeFragment2) f;
            }
        }
        // Fails the test when the main screen has not attached a home fragment.
        throw new AssertionError("no home tab");
    }

    private static String started(MainActivity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    @Test
    public void homeTabBannersMapPageCategoriesAndTiles() {
        MainActivityTest.loggedIn("1");
        MainActivity a = start(MainActivity.class);
        HomeFragment2 home = home(a);
        View root = home.getView();

        ViewGroup dots = root.findViewById(R.id.home1_indicator);
        // Two banners give two dots, and the first is enabled as the current page.
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        // After three seconds the banner has moved one page on its own, and the enabled dot has
        // moved with it.
        settle(3000);
        assertNotNull(((ImageView) home.viewPager.getChildAt(0)).getDrawable());
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());

        assertTrue(shadowOf(home.webView).getLastLoadedUrl().startsWith("https://api.doctorapp.example/YCYL/app/webview/index?type=2&version="));
        assertNotNull(shadowOf(home.webView).getJavascriptInterface("jsObj"));
        // the page's links: its own site stays in the view, a page elsewhere opens in the browser
        WebViewClient client = shadowOf(home.webView).getWebViewClient();
        // A link on the app's own site returns false, so the web view loads it. A link elsewhere
        // returns true and is passed to an activity, with the URL as its data.
        assertFalse(client.shouldOverrideUrlLoading(home.webView, "https://api.doctorapp.example/YCYL/app/webview/index?type=1"));
        assertTrue(client.shouldOverrideUrlLoading(home.webView, "http://elsewhere.example/page"));
        assertEquals("http://elsewhere.example/page", nextStarted(a).getDataString());

        root.findViewById(R.id.home1_button_triggerMenu).performClick();
        settle();
        assertTrue(home.menuHelper.isShowing());
        ViewGroup rows = home.menuHelper.getContentView().findViewById(R.id.popup_body_linearLayout);
        // Four category rows; the first shows its name, and its count padded with one space on
        // each side.
        assertEquals(4, rows.getChildCount());
        View first = rows.getChildAt(0);
        assertEquals("皮炎湿疹", ((TextView) first.findViewById(R.id.menu_textView)).getText().toString());
        assertEquals(" 12 ", ((TextView) first.findViewById(R.id.menu_points)).getText().toString());
        first.findViewById(R.id.menu_imageButton).performClick();
        // Tapping a row runs the page's getInfo script with the doctor id and the row's values.
        // The menu then closes and the helper field is set to null.
        assertEquals("javascript: getInfo('1001','2','1')", shadowOf(home.webView).getLastLoadedUrl());
        assertNull(home.menuHelper);

        root.findViewById(R.id.home1_ll_consult).performClick();
        assertEquals(MyWalletActivity.class.getName(), started(a));
        root.findViewById(R.id.home1_ll_schedule).performClick();
        assertEquals(ScheActivity.class.getName(), started(a));
    }

    @Test
    public void walletTileIsGatedByTheCertificationState() {
        // State "0" means no certification has been filed: the wallet tile asks to fill it in, and
        // the positive button opens the certification screen.
        MainActivityTest.loggedIn("0");
        MainActivity a = start(MainActivity.class);
        View wallet = home(a).getView().findViewById(R.id.home1_ll_consult);
        wallet.performClick();
        AlertDialog fill = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未填写医生资质审核,不能进行此操作，是否现在去填写", shadowOf(fill).getMessage().toString());
        fill.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(ConfirmActivity.class.getName(), started(a));

        // Logging in again with state "3" on the same screen changes what the tile does, so the
        // state is read when the tile is clicked. This state shows the review dialog and starts
        // nothing.
        MainActivityTest.loggedIn("3");
        wallet.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        assertTrue(review instanceof AlertDialogView && review.isShowing());
        assertNull(nextStarted(a));
    }
}
