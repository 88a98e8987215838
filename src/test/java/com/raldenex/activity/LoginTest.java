/*
 * Drives the login screen against the test backend. The logIn helper types the phone and password,
 * taps login and settles. Three cases are covered: a certified doctor, who is remembered at the
 * next start; an uncertified doctor, who is sent to certification; and bad input or a refused
 * login. Success is judged by what the login leaves behind, that is the prefs, the messaging
 * connection, the stored doctor record and the next activity.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.raldenex.AppTestCase;
import com.raldenex.db.DoctorInfoDao;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;
import com.raldenex.ytx.YtxConnectionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    /** Types the phone and password into the login screen and taps the login button. */
    static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_edit)).setText(password);
        // Settling lets the login request and its callbacks finish before the caller asserts.
        login.findViewById(R.id.btn_login).performClick();
        settle();
    }

    @Test
    public void certifiedDoctorLogsInAndIsRememberedAtTheNextStart() {
        LoginActivity login = start(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.check_box_remember)).setChecked(true);
        logIn(login, "13800138001", "abc123");

        assertTrue(ShadowToast.showedToast("登录成功"));
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // After a successful login the prefs hold the doctor id, the certification state "1" and a
        // non-empty voip account.
        assertEquals("1001", PrefsHelper.getString2(login, "doctorid"));
        assertEquals("1", PrefsHelper.getString2(login, "isAuthSucceed"));
        assertFalse(PrefsHelper.getString2(login, "voip_account").isEmpty());
        // Login also connects the messaging service and saves the doctor record with the same id.
        assertTrue(YtxConnectionManager.getInstance().connected);
        assertEquals("1001", DoctorInfoDao.getInstance(login).getDoctorInfo().getUid());

        // A fresh login screen reads back the remembered fields and the ticked box.
        LoginActivity again = start(LoginActivity.class);
        assertEquals("13800138001", ((EditText) again.findViewById(R.id.login_phone_edit)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.login_password_edit)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.check_box_remember)).isChecked());
    }

    @Test
    public void uncertifiedDoctorIsAskedToFillInTheCertification() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13800138002", "abc123");

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The uncertified login stores no credentials; the remembered pair stays empty.
        assertEquals("", PrefsHelper.getString2(login, "phone_psw"));
        // Confirming the dialog opens the certification form.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent next = nextStarted(login);
        assertEquals(ConfirmActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void checksTheFieldsAndShowsTheServersRefusal() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = (EditText) login.findViewById(R.id.login_phone_edit);
        EditText password = (EditText) login.findViewById(R.id.login_password_edit);

        // Checks run in order. An empty phone is reported first, then an empty password, then a
        // password that is too short. "abc12" has 5 characters, one below the minimum of 6.
        logIn(login, "", "");
        assertEquals("请输入手机号", String.valueOf(phone.getError()));
        logIn(login, "13800138001", "");
        assertEquals("请输入密码", String.valueOf(password.getError()));
        logIn(login, "13800138001", "abc12");
        assertEquals("密码应为6到16位字符", String.valueOf(password.getError()));

        // These two pass the local checks, so the server's refusal reason follows the fixed prefix
        // in the toast.
        logIn(login, "13800138001", "abc1234");
        assertTrue(ShadowToast.showedToast("登录失败密码错误"));
        logIn(login, "13900000000", "abc123");
        assertTrue(ShadowToast.showedToast("登录失败账号不存在"));
        // A refused login starts no activity and stores no doctor id.
        assertNull(nextStarted(login));
        assertNull(PrefsHelper.getString2(login, "doctorid"));
    }
}
