/*
 * Robolectric test of the settings screen. It registers and logs in a new account, then checks the
 * version text and the two web pages the screen opens. It ends by checking that a confirmed logout
 * clears the stored doctor id and cookies. The page helper follows each row into SimpleH5Activity
 * and fetches the URL that WebView loaded, so the server must really serve both pages.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: the version, the about and agreement pages, and logging out. */
public class MySettingActivityTest extends AppTestCase {

    /** Opens the row's page as the app does; returns what the page's WebView loaded. */
    private static String page(MySettingActivity a, int row, String title) throws Exception {
        // Each call taps a row, then starts the page from the Intent it recorded, and checks the
        // page's header title.
        a.findViewById(row).performClick();
        Intent intent = nextStarted(a);
        SimpleH5Activity h5 = start(SimpleH5Activity.class, intent);
        assertEquals(title, ((TextView) h5.findViewById(R.id.header_title_tv)).getText().toString());
        String url = shadowOf((WebView) h5.findViewById(R.id.nomal_h5_webview)).getLastLoadedUrl();
        // The URL is fetched over the network, and the body must contain "<html"; the stream is
        // closed even if the read fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
        return url;
    }

    @Test
    public void showsTheVersionAndTheServersPagesThenLogsOut() throws Exception {
        String phone = SmsLog.newPhone();
        RegisterTest.register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        LoginTest.logIn(login, phone, "secret1");
        // Logging in leaves a dialog open, and its negative button dismisses it before the
        // settings screen is used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();

        MySettingActivity a = start(MySettingActivity.class);
        assertEquals("当前版本v1.0.0", ((TextView) a.findViewById(R.id.tv_version_name)).getText().toString());
        // Only the end of the URL is checked, so the server host may differ.
        assertTrue(page(a, R.id.layout_apt_we, "关于我们").endsWith("/YCYL/html/docaboutme.html"));
        assertTrue(page(a, R.id.layout_agreement, "用户协议").endsWith("/YCYL/html/doctorinpr.html"));

        a.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出当前账户?", shadowOf(dialog).getMessage().toString());
        // Confirming the logout prompt clears "doctorid" and the stored "Cookies" to "" and opens
        // LoginActivity next.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", PrefsHelper.getString2(a, "doctorid"));
        assertEquals("", HttpHelper.loadPref(a, "Cookies", null));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
