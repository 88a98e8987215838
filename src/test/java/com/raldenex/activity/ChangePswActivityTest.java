package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Changing the password; the new one works at the next login. */
public class ChangePswActivityTest extends AppTestCase {

    private static EditText field(ChangePswActivity a, int id) {
        return (EditText) a.findViewById(id);
    }

    private static void submit(ChangePswActivity a, String old, String now, String again) {
        field(a, R.id.et_oldpsw).setText(old);
        field(a, R.id.et_newpsw).setText(now);
        field(a, R.id.et_confirmpsw).setText(again);
        a.findViewById(R.id.btn_confirm).performClick();
        settle();
    }

    private static String error(ChangePswActivity a, int id) {
        CharSequence e = field(a, id).getError();
        return e == null ? null : e.toString();
    }

    @Test
    public void theNewPasswordWorksAtTheNextLoginAndTheOldOneNoLonger() {
        String phone = SmsLog.newPhone();
        RegisterActivity register = RegisterTest.register(phone, "secret1");
        String uid = PrefsHelper.getString2(register, "doctorid");
        nextStarted(register);
        ChangePswActivity a = start(ChangePswActivity.class);
        submit(a, "secret1", "newsecret2", "newsecret2");
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        PrefsHelper.putString(a, "doctorid", "");
        LoginActivity login = start(LoginActivity.class);
        LoginTest.logIn(login, phone, "secret1");
        assertTrue(ShadowToast.showedToast("登录失败密码错误"));
        assertEquals("", PrefsHelper.getString2(login, "doctorid"));
        LoginTest.logIn(login, phone, "newsecret2");
        assertEquals(uid, PrefsHelper.getString2(login, "doctorid"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void checksTheFieldsThenTheOldPasswordOnTheServer() {
        MainActivityTest.loggedIn("1");
        ChangePswActivity a = start(ChangePswActivity.class);
        submit(a, "", "abcdef", "abcdef");
        assertEquals("请输入原密码", error(a, R.id.et_oldpsw));
        submit(a, "abc12", "abcdef", "abcdef");
        assertEquals("输入的原密码的长度应为6到16位", error(a, R.id.et_oldpsw));
        submit(a, "abc123", "abcdefghijklmnopq", "abcdefghijklmnopq");
        assertEquals("输入的新密码的长度应为6到16位", error(a, R.id.et_newpsw));
        submit(a, "abc123", "abcdef", "abcdeg");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());

        submit(a, "wrong123", "abcdef", "abcdef");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
