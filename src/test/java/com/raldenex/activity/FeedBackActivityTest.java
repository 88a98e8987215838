/*
 * Covers the feedback screen with and without a logged-in doctor. When logged in, no dialog
 * appears, and sending with a rating and content but no expectation text is refused; filling in
 * the expectation sends the feedback and finishes the screen. When logged out, a dialog asks
 * whether to log in. The positive button opens the login screen and finishes, and the negative
 * button only finishes.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, behind the login gate. */
public class FeedBackActivityTest extends AppTestCase {

    @Test
    public void theDoctorSendsFeedbackOnceBothTextsAreThere() {
        MainActivityTest.loggedIn("1");
        FeedBackActivity a = start(FeedBackActivity.class);
        // No dialog at start shows that the login gate let the doctor through.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        ((RadioButton) a.findViewById(R.id.feedback_platform_impression_two)).setChecked(true);
        ((EditText) a.findViewById(R.id.feedback_content)).setText("处方页加载有点慢");
        a.findViewById(R.id.top_right).performClick();
        settle();
        // Content alone is not enough, because the expectation field is also required, and the
        // screen stays open.
        assertEquals("请输入意见或者期望功能", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.feedback_expect)).setText("希望支持批量回复");
        a.findViewById(R.id.top_right).performClick();
        settle();
        assertEquals("我们已收到您的反馈，谢谢", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void withoutLoginItOffersTheLoginOrLeaves() {
        // Clearing doctorid in prefs puts the screen behind the login gate.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "");
        FeedBackActivity a = start(FeedBackActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未登录，是否现在去登录?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        a = start(FeedBackActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(a.isFinishing());
        // Declining finishes the screen without starting any other screen.
        assertEquals(null, nextStarted(a));
    }
}
