/*
 * Tests the main screen of a logged-in doctor: tab titles, the header and badge, the drawer's
 * entries, the certification gate and the back-to-exit prompt. loggedIn writes the doctor id and
 * certification state to prefs, as a login would. drawerEntry opens the drawer, taps an entry,
 * closes it and returns the next started intent, or null. slide pumps the main looper and the
 * drawer's scroll by hand so that the animation finishes. The badge test calls the message-count
 * handler directly with crafted JSON.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

    /** What a successful login leaves in the prefs for doctor 1001. */
    public static void loggedIn(String isAuth) {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1001");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "isAuthSucceed", isAuth);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the drawer from the header button, taps the entry and lets the drawer close. */
    private static Intent drawerEntry(MainActivity a, int id) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_view);
        a.findViewById(R.id.btn_head_back_left).performClick();
        slide(drawer);
        // The checks that the drawer is open and then closed catch a slide that did not finish,
        // which would leave the next tap hitting the wrong view.
        assertTrue(drawer.isDrawerOpen(a.findViewById(R.id.drawer_content)));
        a.findViewById(id).performClick();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(a.findViewById(R.id.drawer_content)));
        return nextStarted(a);
    }

    /** Runs the drawer's slide as the frames of a phone would (Robolectric draws none). */
    private static void slide(DrawerLayout drawer) {
        // Forty steps of 20 ms cover 800 ms. Each step runs the tasks due on the main looper, then
        // lets the drawer's scroller move one frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        settle();
    }

    private static String started(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void mainScreenTabsHeaderBellDrawerAndExit() {
        loggedIn("1");
        // The "currentItem" extra picks the page that opens first, so page 1 shows the patients
        // title.
        MainActivity a = start(MainActivity.class, new Intent().putExtra("currentItem", 1));
        assertEquals("我的病人", text(a, R.id.txt_head_title));
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp_main)).getCurrentItem());
        a.findViewById(R.id.rb_home_forum).performClick();
        assertEquals("学术交流", text(a, R.id.txt_head_title));
        a.findViewById(R.id.rb_home_home).performClick();
        assertEquals("皮肤宝医生", text(a, R.id.txt_head_title));

        // The header comes from doctor 1001's record; the level line ends with a trailing space.
        assertEquals("王志远 副主任医师", text(a, R.id.txt_name));
        assertEquals("江南皮肤病专科医院 皮肤科 ", text(a, R.id.txt_level));
        TextView badge = a.findViewById(R.id.txt_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertTrue(Integer.parseInt(badge.getText().toString()) > 0);
        // The badge shows a positive unread count, and the certification status field shows the
        // same text.
        assertEquals(badge.getText().toString(), text(a, R.id.txt_auth_status));

        a.findViewById(R.id.btn_notifaction).performClick();
        assertEquals(MyMsgActivity.class.getName(), started(nextStarted(a)));
        // The bell and the first drawer entry both open the messages screen.
        assertEquals(MyMsgActivity.class.getName(), started(drawerEntry(a, R.id.menu_one)));
        assertEquals(MyTemplateActivity.class.getName(), started(drawerEntry(a, R.id.menu_two)));
        assertEquals(MyRemarkAcitivity.class.getName(), started(drawerEntry(a, R.id.menu_three)));
        assertEquals(MySettingActivity.class.getName(), started(drawerEntry(a, R.id.menu_settings)));
        Intent manual = drawerEntry(a, R.id.menu_patients);
        assertEquals(SimpleH5Activity.class.getName(), started(manual));
        // The manual entry opens an HTML view whose address ends with the manual page.
        assertTrue(manual.getStringExtra("loadurl").endsWith("/YCYL/html/docuserManual.html"));

        // The first back press only shows the prompt. The second one, right after it, finishes the
        // activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    @Test
    public void verifyEntryFollowsTheCertificationState() {
        loggedIn("0");
        MainActivity a = start(MainActivity.class);
        // With state "0" the account entry starts nothing and offers the certification form
        // instead.
        assertNull(drawerEntry(a, R.id.menu_account));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未填写医生资质审核,不能进行此操作，是否现在去填写", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(ConfirmActivity.class.getName(), started(nextStarted(a)));

        // The prefs change on the same activity, so the gate reads the state at each tap.
        loggedIn("3");
        assertNull(drawerEntry(a, R.id.menu_account));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账户还在审核中，不能进行此操作", shadowOf(dialog).getMessage().toString());

        loggedIn("1");
        drawerEntry(a, R.id.menu_account);
        // In the certified state the record screen is started for a result, with request code 1.
        ShadowActivity.IntentForResult record = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MyREcordActivity.class.getName(), started(record.intent));
        assertEquals(1, record.requestCode);
    }

    @Test
    public void badgeShowsNinetyNinePlusAboveNinetyNineAndHidesAtZero() throws Exception {
        loggedIn("1");
        MainActivity a = start(MainActivity.class);
        TextView badge = a.findViewById(R.id.txt_count);
        // The handler is built directly with the activity as its target, so onSuccess updates this
        // screen's badge.
        MessageCountHandler handler = new MessageCountHandler(a, a, null, null);
        // A count of 120 is more than 99, so the badge shows "99+".
        handler.onSuccess(new JSONObject("{\"status\":1,\"count\":120}"));
        assertEquals("99+", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        handler.onSuccess(new JSONObject("{\"status\":1,\"count\":0}"));
        assertEquals(View.GONE, badge.getVisibility());
    }
}
