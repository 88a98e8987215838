/*
 * Drives the doctor registration screen: typing the phone, requesting an SMS code, submitting
 * code, password and the agreement box, then logging in with the new account. SmsLog supplies
 * fresh phone numbers and reads the last code sent to a phone, so a test can use a real code. The
 * helpers type, requestCode and submit each settle after clicking, so a server reply is handled
 * before the next assertion. register chains them for other tests, and LoginTest.logIn is reused
 * here to confirm the account works.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestCase {

    private static void type(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Sets the phone, taps get-code and settles, so the toast and the countdown reflect the server
     * reply.
     */
    private static void requestCode(RegisterActivity register, String phone) {
        type(register, R.id.register_phone, phone);
        register.findViewById(R.id.register_getcode).performClick();
        settle();
    }

    /**
     * Sets code, password and agreement again on each call, so nothing from an earlier submit
     * carries over.
     */
    private static void submit(RegisterActivity register, String code, String password, boolean agree) {
        type(register, R.id.register_code, code);
        type(register, R.id.register_password, password);
        ((CheckBox) register.findViewById(R.id.agree_box)).setChecked(agree);
        register.findViewById(R.id.register_registerbutton).performClick();
        settle();
    }

    /** Registers the phone through the screen with the code read from the server's log; returns the screen. */
    static RegisterActivity register(String phone, String password) {
        RegisterActivity register = start(RegisterActivity.class);
        requestCode(register, phone);
        submit(register, SmsLog.lastNumber(phone), password, true);
        return register;
    }

    @Test
    public void newDoctorRegistersWithTheSmsCodeAndLogsIn() {
        String phone = SmsLog.newPhone();
        RegisterActivity register = start(RegisterActivity.class);
        requestCode(register, phone);
        assertTrue(ShadowToast.showedToast("获取验证码成功"));
        TextView codeButton = (TextView) register.findViewById(R.id.register_getcode);
        // After a successful request the button is disabled and shows a countdown ending in
        // "秒后重新获取".
        assertFalse(codeButton.isEnabled());
        assertTrue(codeButton.getText().toString().endsWith("秒后重新获取"));

        submit(register, SmsLog.lastNumber(phone), "secret1", true);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(ConfirmActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        assertTrue(register.isFinishing());
        // A successful registration stores the new doctor id in the preferences.
        String uid = PrefsHelper.getString2(register, "doctorid");
        assertNotNull(uid);

        LoginActivity login = start(LoginActivity.class);
        LoginTest.logIn(login, phone, "secret1");
        // Logging in with the same phone and password restores the same id, and isAuthSucceed "0"
        // marks the account as not yet certified.
        assertEquals(uid, PrefsHelper.getString2(login, "doctorid"));
        assertEquals("0", PrefsHelper.getString2(login, "isAuthSucceed"));
        // The negative button of the dialog shown after login leads on to MainActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void checksTheFormBeforeSending() {
        RegisterActivity register = start(RegisterActivity.class);
        EditText phone = (EditText) register.findViewById(R.id.register_phone);
        // Eleven digits starting with 12 are refused by the local check, and the button stays
        // enabled, unlike after a successful request.
        requestCode(register, "12345678901");
        assertEquals("请输入正确的手机号", String.valueOf(phone.getError()));
        assertTrue(register.findViewById(R.id.register_getcode).isEnabled());

        // A phone that is too short is caught at submit, with its own message.
        type(register, R.id.register_phone, "1370000");
        submit(register, "123456", "secret1", true);
        assertEquals("请输入正确手机号", String.valueOf(phone.getError()));
        type(register, R.id.register_phone, SmsLog.newPhone());
        submit(register, "", "secret1", true);
        assertEquals("请输入验证码", String.valueOf(((EditText) register.findViewById(R.id.register_code)).getError()));
        // A five-character password is refused; six to sixteen are accepted.
        submit(register, "123456", "12345", true);
        assertEquals("密码长度应为6到16位",
                String.valueOf(((EditText) register.findViewById(R.id.register_password)).getError()));
        // With the agreement unchecked only a toast appears, and nothing is started.
        submit(register, "123456", "secret1", false);
        assertTrue(ShadowToast.showedToast("请同意医生协议"));
        assertNull(nextStarted(register));
    }

    @Test
    public void serverRefusesAWrongCodeAndAPhoneTaken() {
        String phone = SmsLog.newPhone();
        RegisterActivity register = start(RegisterActivity.class);
        requestCode(register, phone);
        String code = SmsLog.lastNumber(phone);
        // Picks a code that surely differs from the real one: if the sent code is 000000 it
        // submits 000001, otherwise 000000.
        submit(register, code.equals("000000") ? "000001" : "000000", "secret1", true);
        assertTrue(ShadowToast.showedToast("注册失败验证码错误或已过期"));

        RegisterActivity taken = start(RegisterActivity.class);
        // This number is already registered on the server, so both the code request and the submit
        // are refused.
        requestCode(taken, "13800138001");
        assertTrue(ShadowToast.showedToast("该手机号已注册"));
        submit(taken, "123456", "secret1", true);
        assertTrue(ShadowToast.showedToast("注册失败该手机号已注册"));
        assertNull(nextStarted(register));
        assertNull(nextStarted(taken));
    }
}
