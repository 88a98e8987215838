/*
 * Robolectric test of the wallet screen and its transaction detail. It reads the four amounts
 * after they finish counting up and checks how they relate. It checks where the two buttons lead,
 * then pages the detail list through its footer until nothing more loads. Finally it requires
 * every loaded item to be unique and the list to be in non-increasing date order.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;

import com.raldenex.AppTestCase;
import com.raldenex.bean.CashDeReMsg.CashItem;
import com.raldenex.pifubao.R;

import java.math.BigDecimal;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The helpers are static, so other tests in the package can reuse them.
 */
public class MyWalletActivityTest extends AppTestCase {

    /** The wallet's four numbers once counted up: balance, this month's income, income, expense. */
    static BigDecimal[] amounts(MyWalletActivity w) {
        // Waits 6 s for the animated amounts to reach their final values; a field that is not a
        // plain number makes BigDecimal throw.
        settle(6000);
        return new BigDecimal[]{new BigDecimal(w.balanceView.getText().toString()),
                new BigDecimal(w.monthIncomeView.getText().toString()),
                new BigDecimal(w.incomeView.getText().toString()),
                new BigDecimal(w.expenseView.getText().toString())};
    }

    static BigDecimal[] amounts() {
        return amounts(start(MyWalletActivity.class));
    }

    /** Taps the list's footer, which loads the next page. */
    static void loadMore(CashDetailActivity d) {
        ListAdapter all = d.listView.getAdapter();
        // The footer is the adapter's last item, and tapping it loads the next page.
        all.getView(all.getCount() - 1, null, d.listView).performClick();
        settle();
    }

    @Test
    public void theWalletShowsItsAmountsAndTheDetailLoadsMorePages() {
        MainActivityTest.loggedIn("1");
        MyWalletActivity w = start(MyWalletActivity.class);
        BigDecimal[] a = amounts(w);
        // Balance must equal income minus expense; for example 500 − 120 must show 380.
        assertEquals(a[2].subtract(a[3]), a[0]);
        // This month's income must lie between 0 and total income.
        assertTrue(a[1].signum() >= 0 && a[1].compareTo(a[2]) <= 0);
        w.findViewById(R.id.moreButton).performClick();
        assertEquals(CashDetailActivity.class.getName(), nextStarted(w).getComponent().getClassName());
        w.findViewById(R.id.withdrawButton).performClick();
        assertEquals(GainCashActivity.class.getName(), nextStarted(w).getComponent().getClassName());

        CashDetailActivity d = start(CashDetailActivity.class);
        // The first page holds 10 items, and the first load must add more.
        assertEquals(10, d.adapter.getCount());
        loadMore(d);
        int n = d.adapter.getCount();
        assertTrue(n > 10);
        // Loads until a load adds nothing; n then holds the final count, and the last load shows
        // the no-more-data toast.
        do {
            n = d.adapter.getCount();
            loadMore(d);
        } while (d.adapter.getCount() > n);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        HashSet<String> seen = new HashSet<String>();
        for (int i = 0; i < n; i++) {
            CashItem t = d.cashItems.get(i);
            // An item is identified by its content, date and time together; a repeat across pages
            // fails here.
            assertTrue(seen.add(t.getTradeContent() + t.getTradeDate() + t.getTradeTime()));
            // Dates are compared as strings, and each must not be greater than the one before it.
            assertTrue(i == 0 || d.cashItems.get(i - 1).getTradeDate().compareTo(t.getTradeDate()) >= 0);
        }
    }
}
