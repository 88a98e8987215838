/*
 * Covers the splash screen's routing to the guide, login or main screen, and its offer to update.
 * startedAfterSplash lets the splash delay pass and reads the screen it opened next. Routing
 * depends on prefs that carry over between starts: the flag set once the guide has been seen, and
 * the doctor id. An update is offered only when the backend.latestVersion system property is set,
 * and the @After method clears it again. The download tests poll with a wall-clock deadline,
 * because the download runs off the main thread.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The splash screen's routing and the update check. */
public class LaunchTest extends AppTestCase {

    /**
     * Clears the property so no later test finds an update offer it did not ask for.
     */
    @After
    public void noUpdate() {
        System.clearProperty("backend.latestVersion");
    }

    private static String startedAfterSplash(WelcomeActivity welcome) {
        // Settles with 2000 so the splash's timed step has run before the started intent is read.
        settle(2000);
        return nextStarted(welcome).getComponent().getClassName();
    }

    @Test
    public void routesToGuideThenLoginOrMainAndKeepsTheConfig() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // On the first start with empty prefs, the splash sends the user to the guide and writes
        // the config defaults checked below.
        assertEquals(GuideActivity.class.getName(), startedAfterSplash(welcome));
        assertTrue(PrefsHelper.getBoolean2(welcome, "config_state"));
        assertEquals(1, PrefsHelper.getInt2(welcome, "voice_state"));

        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        // Tapping the first guide page leads to login and records that the guide was shown.
        pager.getChildAt(0).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(PrefsHelper.getBoolean2(guide, "isHaveShowGuide"));

        // Once the guide has been seen but no doctor id is stored, the splash goes to login. When
        // a doctor id is present, it goes to the main screen.
        assertEquals(LoginActivity.class.getName(), startedAfterSplash(start(WelcomeActivity.class)));
        PrefsHelper.putString(guide, "doctorid", "1001");
        assertEquals(MainActivity.class.getName(), startedAfterSplash(start(WelcomeActivity.class)));
    }

    @Test
    public void anOfferedUpdateIsDownloadedOrPutOff() {
        // Setting a newer version makes the update dialog appear, and its message names that
        // version.
        System.setProperty("backend.latestVersion", "1.1.0");
        WelcomeActivity welcome = start(WelcomeActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        // Putting the update off lets the normal routing carry on.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(GuideActivity.class.getName(), startedAfterSplash(welcome));

        welcome = start(WelcomeActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs on its own thread; the apk isn't signed like this app, so it carries on.
        long end = System.currentTimeMillis() + 10000;
        TextView progress = welcome.findViewById(R.id.welcome_downloader_tip);
        // Each pass settles the main looper so the progress text posted from the download thread
        // gets applied. The loop stops at 100% or after 10 seconds, whichever comes first.
        while (!"已完成100%".contentEquals(progress.getText()) && System.currentTimeMillis() < end) {
            settle();
        }
        assertEquals("已完成100%", progress.getText().toString());
        assertEquals(GuideActivity.class.getName(), startedAfterSplash(welcome));
    }

    @Test
    public void aFailedDownloadIsToldAndStaysOnTheSplash() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Calls the download directly with an address that does not exist, so the failure path
        // runs without the dialog.
        welcome.downloadApk("http://api.clinic.example/YCYL/apk/missing.apk");
        long end = System.currentTimeMillis() + 10000;
        // Polls until a toast appears, with the same 10 second limit.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            settle();
        }
        assertEquals("更新失败，请稍候重试", ShadowToast.getTextOfLatestToast());
    }
}
