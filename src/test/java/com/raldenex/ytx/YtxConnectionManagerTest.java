/*
 * Tests how the main screen and YtxConnectionManager sign the doctor in to the cloud SDK with the
 * account kept in preferences, and how they react when the SDK reports the account logged in
 * elsewhere. loggedInElsewhere sends the SDK's CONNECT_FAILED with code 175004 and returns the
 * latest dialog. ECDevice only delivers that state to a signed-in account's listener, so every
 * test signs in before sending it.
 */
package com.raldenex.ytx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.raldenex.AppTestCase;
import com.raldenex.activity.LoginActivity;
import com.raldenex.activity.MainActivity;
import com.raldenex.util.PrefsHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDevice.ECConnectState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The cloud sign-in with the stored account and the "logged in elsewhere" dialog. */
public class YtxConnectionManagerTest extends AppTestCase {

    private static AlertDialog loggedInElsewhere() {
        // The state is posted to the connect listener on the main thread, so the settle must come
        // before the latest dialog is read.
        ECDevice.notifyConnectState(ECConnectState.CONNECT_FAILED, 175004);
        settle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void mainScreenSignsInWithTheStoredAccountOrToastsBadParameters() {
        Context app = RuntimeEnvironment.getApplication();
        VideoChitchatActivityTest.signIn("1001", "80081001");
        // These preferences hold the account and app parameters that the main screen signs in
        // with.
        PrefsHelper.putString(app, "isAuthSucceed", "1");
        PrefsHelper.putString(app, "voip_password", "k2Hx9QwP");
        PrefsHelper.putString(app, "app_id", "8aaf0708600000000000000000000001");
        PrefsHelper.putString(app, "app_token", "5c3a0d2f7e6b4a1c9d8e7f6a5b4c3d2e");
        start(MainActivity.class);
        // The 175004 event knocks out the first sign-in, so connected is false before the next
        // steps.
        loggedInElsewhere();
        assertFalse(YtxConnectionManager.getInstance().connected);

        // With an empty app token, starting the main screen shows the "registration parameters
        // wrong" toast and connected stays false. Restoring the token lets the next start connect,
        // and the SDK then reports CONNECT_SUCCESS.
        PrefsHelper.putString(app, "app_token", "");
        start(MainActivity.class);
        assertEquals("注册参数错误，请检查", ShadowToast.getTextOfLatestToast());
        assertFalse(YtxConnectionManager.getInstance().connected);

        PrefsHelper.putString(app, "app_token", "5c3a0d2f7e6b4a1c9d8e7f6a5b4c3d2e");
        start(MainActivity.class);
        assertTrue(YtxConnectionManager.getInstance().connected);
        assertEquals(ECConnectState.CONNECT_SUCCESS, ECDevice.getConnectState());
    }

    @Test
    public void loggedInElsewhereOffersToLogInAgainOrToExit() {
        VideoChitchatActivityTest.signIn("1001", "80081001");
        MainActivity main = start(MainActivity.class);
        AlertDialog dialog = loggedInElsewhere();
        assertEquals("下线通知", shadowOf(dialog).getTitle().toString());
        // The dialog can't be cancelled, so the doctor must pick a button: positive opens the
        // login screen, and negative empties the stored doctorid and finishes the main screen.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(YtxConnectionManager.getInstance().connected);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // Signs in again, so that ECDevice has a listener to receive the second 175004 event.
        VideoChitchatActivityTest.signIn("1001", "80081001");
        dialog = loggedInElsewhere();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("", PrefsHelper.getString2(main, "doctorid"));
        assertTrue(main.isFinishing());
    }
}
