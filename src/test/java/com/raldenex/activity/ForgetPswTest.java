/*
 * Exercises password recovery by SMS. SmsLog supplies fresh phone numbers and the last number
 * texted to a phone. The first test starts from login, requests a code, submits it, and hands the
 * result with code 10 back to login, which refills the phone and clears the password. After that,
 * the old password fails and the last texted number logs in. The second test covers an empty code,
 * a malformed phone, an unregistered phone and a wrong code.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetPswTest extends AppTestCase {

    /**
     * Opens the screen with the phone prefilled through the phone extra, the same extra login
     * passes.
     */
    private static ForgetPswActivity open(String phone) {
        return start(ForgetPswActivity.class, new Intent().putExtra("phone", phone));
    }

    private static void requestCode(ForgetPswActivity forget) {
        forget.findViewById(R.id.forget_psw_getcode).performClick();
        settle();
    }

    /**
     * Types the code and submits; the phone field keeps whatever it already holds.
     */
    private static void submit(ForgetPswActivity forget, String code) {
        ((EditText) forget.findViewById(R.id.forget_psw_code)).setText(code);
        forget.findViewById(R.id.forget_psw_submit).performClick();
        settle();
    }

    @Test
    public void passwordIsResetBySmsAndTheNewOneLogsIn() {
        String phone = SmsLog.newPhone();
        RegisterTest.register(phone, "secret1");
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_phone_edit)).setText(phone);
        login.findViewById(R.id.tv_forget_psw).performClick();
        Intent request = nextStarted(login);

        ForgetPswActivity forget = start(ForgetPswActivity.class, request);
        assertEquals(phone, ((EditText) forget.findViewById(R.id.forget_psw_phone)).getText().toString());
        requestCode(forget);
        assertTrue(ShadowToast.showedToast("获取验证码成功"));
        // The code texted for this request is read back from SmsLog.
        submit(forget, SmsLog.lastNumber(phone));
        assertTrue(ShadowToast.showedToast("找回成功，请查看短信密码重新设置"));
        ShadowActivity result = shadowOf(forget);
        assertEquals(10, result.getResultCode());
        assertTrue(forget.isFinishing());

        // Login gets the recovery result under the request it made, with code 10.
        shadowOf(login).receiveResult(request, 10, result.getResultIntent());
        assertEquals(phone, ((EditText) login.findViewById(R.id.login_phone_edit)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_password_edit)).getText().toString());
        LoginTest.logIn(login, phone, "secret1");
        assertTrue(ShadowToast.showedToast("登录失败密码错误"));
        // After recovery, the last number texted to the phone is the one that logs in.
        LoginTest.logIn(login, phone, SmsLog.lastNumber(phone));
        // The successful login leaves a dialog showing and stores isAuthSucceed as 0.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("0", PrefsHelper.getString2(login, "isAuthSucceed"));
    }

    @Test
    public void refusesMissingCodeBadPhoneUnknownPhoneAndWrongCode() {
        // The phone 1234 is rejected as malformed with an error set on the field, not a toast.
        ForgetPswActivity forget = open("1234");
        // An empty code is refused before the phone is checked at all.
        submit(forget, "");
        assertTrue(ShadowToast.showedToast("请输入验证码"));
        requestCode(forget);
        assertEquals("请输入正确的手机号",
                String.valueOf(((EditText) forget.findViewById(R.id.forget_psw_phone)).getError()));
        ((EditText) forget.findViewById(R.id.forget_psw_phone)).setText(SmsLog.newPhone());
        requestCode(forget);
        assertTrue(ShadowToast.showedToast("该手机号未注册"));

        // 13800138002 is a registered number in the test data, so a code is texted to it.
        ForgetPswActivity known = open("13800138002");
        requestCode(known);
        String code = SmsLog.lastNumber("13800138002");
        // Sends a code that differs from the real one: 000000, or 000001 when the real code is
        // 000000.
        submit(known, code.equals("000000") ? "000001" : "000000");
        assertTrue(ShadowToast.showedToast("找回失败验证码错误或已过期"));
        // A failed recovery sets no result, so the result code stays 0.
        assertEquals(0, shadowOf(known).getResultCode());
    }
}
