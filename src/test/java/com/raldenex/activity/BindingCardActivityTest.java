package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BindingCardActivityTest extends AppTestCase {

    private static void type(BindingCardActivity b, int id, String text) {
        ((EditText) b.findViewById(id)).setText(text);
    }

    private static void pickBank(BindingCardActivity b, int index) {
        b.findViewById(R.id.tv_bank).performClick();
        settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
    }

    private static BindingCardActivity bind(Intent intent, int bank, String card) {
        BindingCardActivity b = start(BindingCardActivity.class, intent);
        pickBank(b, bank);
        type(b, R.id.et_cardnum, card);
        type(b, R.id.et_name, "韩梅");
        type(b, R.id.et_personnum, "11010119850101001X");
        type(b, R.id.et_cardpsw, "123456");
        b.findViewById(R.id.btn_save).performClick();
        settle();
        return b;
    }

    @Test
    public void aNewDoctorBindsACardThenViewsAndChangesIt() {
        RegisterTest.register(SmsLog.newPhone(), "secret1");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "isAuthSucceed", "1");
        GainCashActivity g = start(GainCashActivity.class);
        assertEquals("您还未绑定银行卡，请先绑定银行卡", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        GainCashActivityTest.withdraw(g, "100", "123456");
        assertEquals("请先去绑定银行卡", ShadowToast.getTextOfLatestToast());
        g.findViewById(R.id.top_right).performClick();
        assertEquals(BindingCardActivity.class.getName(), nextStarted(g).getComponent().getClassName());

        BindingCardActivity b = start(BindingCardActivity.class);
        b.findViewById(R.id.btn_save).performClick();
        assertEquals("请选择对应开户行", ShadowToast.getTextOfLatestToast());
        pickBank(b, 1);
        assertEquals(Arrays.asList("中国工商银行(ICBC)", "中国建设银行(CCB)", "中国农业银行(ABC)", "招商银行(CMB)"),
                Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()));
        assertEquals("中国建设银行(CCB)", ((TextView) b.findViewById(R.id.tv_bank)).getText().toString());
        b.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写储蓄卡号", ((EditText) b.findViewById(R.id.et_cardnum)).getError().toString());
        type(b, R.id.et_cardnum, "6227001234565678");
        type(b, R.id.et_name, "韩梅");
        type(b, R.id.et_personnum, "11010119850101001X");
        type(b, R.id.et_cardpsw, "12345");
        b.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入6位提现密码", ((EditText) b.findViewById(R.id.et_cardpsw)).getError().toString());
        type(b, R.id.et_cardpsw, "123456");
        b.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());

        g = start(GainCashActivity.class);
        assertEquals("中国建设银行(5678)", g.cardInfoText.getText().toString());
        assertEquals("单次最多提现5000", g.amountEdit.getHint().toString());
        GainCashActivityTest.withdraw(g, "100", "123456");
        assertEquals("提现失败余额不足", ShadowToast.getTextOfLatestToast());
        g.findViewById(R.id.top_right).performClick();
        Intent check = nextStarted(g);
        CheckCardActivity c = start(CheckCardActivity.class, check);
        assertEquals("中国建设银行 6227001234565678 韩梅 11010119850101001X", ((TextView) c.findViewById(R.id.tv_bank_name)).getText()
                + " " + ((TextView) c.findViewById(R.id.tv_cardnum)).getText() + " " + ((TextView) c.findViewById(R.id.tv_name)).getText()
                + " " + ((TextView) c.findViewById(R.id.tv_personnum)).getText());

        bind(new Intent(), 0, "6222000011112222");
        assertEquals("绑定失败,原银行卡信息不符", ShadowToast.getTextOfLatestToast());
        c.findViewById(R.id.ibtn_manage).performClick();
        b = bind(nextStarted(c), 0, "6222000011112222");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        g = start(GainCashActivity.class);
        assertEquals("中国工商银行(2222)", g.cardInfoText.getText().toString());

        start(CashDetailActivity.class);
        assertEquals("暂无明细数据", ShadowToast.getTextOfLatestToast());
    }
}
