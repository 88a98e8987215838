/*
 * Checks the apk download service end to end: WelcomeActivity is started first, the service is
 * then created and started as the host would start it, and the test polls until the service either
 * opens an install screen or posts a failure notification. The first test checks that
 * AppConfig.apkUrl names the served apk after WelcomeActivity. It then compares the saved file
 * with the served one and checks the final progress, the cancelled notification and that the
 * service stopped itself. The second test points the URL at a missing file and reads the
 * notification's ticker.
 */
package com.raldenex.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.raldenex.AppTestCase;
import com.raldenex.activity.WelcomeActivity;
import com.raldenex.util.AppConfig;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The download service, which the host starts: it fetches the apk the update check named. */
public class DownloadServiceTest extends AppTestCase {

    private static DownloadService startByHost() {
        // The controller's default intent carries no extras, so the service has to take the URL
        // from AppConfig; startCommand passes no flags and start id 1.
        return Robolectric.buildService(DownloadService.class).create().startCommand(0, 1).get();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void fetchesTheApkOfTheUpdateCheckWithItsProgressThenOffersTheInstall() {
        // Robolectric is told that external storage is mounted, because the apk is expected under
        // the external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        start(WelcomeActivity.class);
        assertTrue(AppConfig.apkUrl, AppConfig.apkUrl.endsWith("/YCYL/apk/doctor.apk"));
        DownloadService service = startByHost();

        Intent install = null;
        // The download runs off the main thread, so the test polls for up to 10 s of wall time.
        // Each round settles and takes the next started activity, keeping it only if it is an
        // ACTION_VIEW intent, so any other started activity is skipped.
        long end = System.currentTimeMillis() + 10000;
        while (install == null && System.currentTimeMillis() < end) {
            settle();
            Intent next = shadowOf(service).getNextStartedActivity();
            install = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertTrue(apk.getPath(), apk.getPath().startsWith(Environment.getExternalStorageDirectory().getPath()));
        // Lengths must match exactly, so the whole served file must have been written.
        assertEquals(new File("stubs/server/data/YCYL/apk/doctor.apk").length(), apk.length());
        settle();
        // After one more settle the progress must read 100, notification id 0 must be gone and the
        // service must have stopped itself.
        assertEquals(100, service.progress);
        assertNull(shadowOf(notifications()).getNotification(0));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aFailedDownloadIsToldInTheNotification() {
        start(WelcomeActivity.class);
        // Only the file name changes, so the request goes to the same server and fails on the file
        // alone.
        AppConfig.apkUrl = AppConfig.apkUrl.replace("doctor.apk", "missing.apk");
        startByHost();
        long end = System.currentTimeMillis() + 10000;
        Notification n = null;
        // Waits until notification 0 exists and has no custom content view, which the test takes
        // to be the failure notice rather than the progress one, or until 10 s pass; the ticker
        // must then say the download timed out.
        while ((n == null || n.contentView != null) && System.currentTimeMillis() < end) {
            settle();
            n = shadowOf(notifications()).getNotification(0);
        }
        assertEquals("下载超时，请稍后重试！", n.tickerText.toString());
    }
}
