/*
 * Tests the push receiver by broadcasting push service intents to the app, each with a fixed
 * notification id, alert text and JSON extra. answer sends a received-notification push while a
 * doctor is logged in and another screen is open. It checks the non-cancelable prompt that
 * appears, presses a button and returns the activity that button started, or null. The first test
 * maps message types to their destinations; the second covers opening a notification, logged in
 * and logged out.
 */
package com.raldenex.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.raldenex.AppTestCase;
import com.raldenex.activity.ChangePswActivity;
import com.raldenex.activity.LeaveMsgActivity;
import com.raldenex.activity.MainActivity;
import com.raldenex.activity.MainActivityTest;
import com.raldenex.activity.WelcomeActivity;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Push messages, as the push service delivers them to the app. */
public class MyReceiverTest extends AppTestCase {

    private static void push(String action, String type) {
        // The category must match the one the receiver filters on, or the broadcast does not reach
        // it.
        getApplication().sendBroadcast(new Intent(action).addCategory("com.raldenex.pifubao")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_ALERT, "患者刘建国给您留言了")
                .putExtra(JPushInterface.EXTRA_EXTRA,
                        "{\"message_type\":\"" + type + "\",\"message_id\":\"O20003\",\"message_username\":\"刘建国\"}"));
        settle();
    }

    /** Answers the dialog of a push received while logged in; returns what that opened. */
    private static Intent answer(String type, int button) {
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, type);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("患者刘建国给您留言了", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(button).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Takes the next activity the application started, so each call uses up one start and
        // later calls see only their own.
        return shadowOf(getApplication()).getNextStartedActivity();
    }

    @Test
    public void aPushWhileLoggedInAsksThenOpensByItsType() {
        MainActivityTest.loggedIn("1");
        // A foreground screen is started so the dialog has somewhere to show. The logged-out test
        // starts one too, so the missing dialog there comes from the empty doctor id.
        start(ChangePswActivity.class);
        // Clears the new-message flag first, so the check below shows that a type 3 push sets it.
        PrefsHelper.putBoolean(getApplication(), "isHaveNewMsg", false);

        Intent main = answer("3", AlertDialog.BUTTON_POSITIVE);
        assertTrue(PrefsHelper.getBoolean2(getApplication(), "isHaveNewMsg"));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Type 3 opens the main screen on tab index 1.
        assertEquals(1, main.getIntExtra("currentItem", 0));

        Intent leave = answer("4", AlertDialog.BUTTON_POSITIVE);
        assertEquals(LeaveMsgActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("O20003", leave.getStringExtra("orderId"));
        assertEquals("刘建国", leave.getStringExtra("name"));

        // The negative button starts nothing, and type 1 starts nothing even when the positive
        // button is pressed.
        assertNull(answer("4", AlertDialog.BUTTON_NEGATIVE));
        assertNull(answer("1", AlertDialog.BUTTON_POSITIVE));
    }

    @Test
    public void anOpenedPushLeadsToMainOrWhenLoggedOutToTheSplash() {
        MainActivityTest.loggedIn("1");
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "3");
        Intent main = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("currentItem", 0));
        // Opening from a notification starts the main screen with the new-task flag, because the
        // start comes from a receiver and not from an activity.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // An empty doctor id counts as logged out: the received push shows no dialog, and the
        // opened one goes to the welcome screen.
        PrefsHelper.putString(getApplication(), "doctorid", "");
        start(ChangePswActivity.class);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "3");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "3");
        assertEquals(WelcomeActivity.class.getName(), shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
