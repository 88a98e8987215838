/*
 * Checks the withdrawal screen against the app's backend: a valid withdrawal, then each input
 * check in turn. The shared withdraw helper fills in the amount and password, taps the button and
 * settles, so every later assertion sees the finished request. The first test compares wallet
 * amounts read before and after the withdrawal, and then the newest cash-detail row. The second
 * test walks through the validation messages, the server's wrong-password refusal, and the link to
 * the rules page.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GainCashActivityTest extends AppTestCase {

    /**
     * Sets the amount through the activity's own field but finds the password box by id. Settling
     * after the click lets the request and its callbacks finish before the caller asserts.
     */
    static void withdraw(GainCashActivity g, String amount, String password) {
        g.amountEdit.setText(amount);
        ((EditText) g.findViewById(R.id.gain_cash_psw)).setText(password);
        g.findViewById(R.id.gain_cash_withdraw).performClick();
        settle();
    }

    @Test
    public void aWithdrawalWithinTheQuotaLowersTheBalance() {
        // The value "1" stands for the certified state here, so the withdrawal is not blocked by
        // the certification check.
        MainActivityTest.loggedIn("1");
        // Reads the wallet figures before the screen opens so the after-values can be compared one
        // by one.
        BigDecimal[] before = MyWalletActivityTest.amounts();
        GainCashActivity g = start(GainCashActivity.class);
        assertEquals("中国工商银行(1234)", g.cardInfoText.getText().toString());
        assertEquals("单次最多提现5000", g.amountEdit.getHint().toString());
        // The list is taken before the withdrawal and read after it, so it has to keep collecting
        // requests made later.
        List<String> urls = requestedUrls();
        withdraw(g, "100", "123456");
        assertTrue(urls.toString(), urls.contains("https://api.clinic.example/YCYL/app/pay/withdrawals"));
        assertEquals("您的100元提现申请已成功提交，请耐心等待后台审核",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        BigDecimal[] after = MyWalletActivityTest.amounts();
        // The scale of 2 matters because BigDecimal.equals compares scale too: 500.00 minus 100.00
        // gives 400.00, which would not equal a result built with scale 0.
        BigDecimal hundred = new BigDecimal("100.00");
        // Index 0 drops by the amount withdrawn, index 2 stays the same and index 3 rises by the
        // same 100.00.
        assertEquals(before[0].subtract(hundred), after[0]);
        assertEquals(before[2], after[2]);
        assertEquals(before[3].add(hundred), after[3]);
        CashDetailActivity d = start(CashDetailActivity.class);
        // The newest entry sits at position 0 and shows the card's last four digits and the
        // negative amount.
        assertEquals("提现至中国工商银行（尾号1234） -100.00元", d.cashItems.get(0).getTradeContent());
    }

    @Test
    public void theAmountPasswordAndQuotaAreChecked() {
        MainActivityTest.loggedIn("1");
        GainCashActivity g = start(GainCashActivity.class);
        EditText password = g.findViewById(R.id.gain_cash_psw);
        // With both fields empty, only the amount error is checked.
        withdraw(g, "", "");
        assertEquals("请输入提现金额", g.amountEdit.getError().toString());
        // The amount is over the quota and the password is empty, and only the password field's
        // error is read.
        withdraw(g, "6000", "");
        assertEquals("请输入提现密码", password.getError().toString());
        withdraw(g, "5001", "123456");
        assertEquals("单次提现最多5000", g.amountEdit.getError().toString());
        // Clearing the error shows that the next call sets the same message again, rather than
        // leaving the old one in place.
        g.amountEdit.setError(null);
        // An amount of 0 gets the same quota message as 5001, so the range check also rejects
        // zero.
        withdraw(g, "0", "123456");
        assertEquals("单次提现最多5000", g.amountEdit.getError().toString());
        // The inputs pass local checks, so the server answers; its refusal reason follows the
        // fixed prefix in the toast.
        withdraw(g, "100", "654321");
        assertEquals("提现失败提现密码错误", ShadowToast.getTextOfLatestToast());

        g.findViewById(R.id.gain_cash_rules).performClick();
        // The rules page opens as an HTML view, and the address is passed in the "loadurl" extra.
        Intent rules = nextStarted(g);
        assertEquals(SimpleH5Activity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://api.clinic.example/YCYL/html/withdrawal.html", rules.getStringExtra("loadurl"));
    }
}
