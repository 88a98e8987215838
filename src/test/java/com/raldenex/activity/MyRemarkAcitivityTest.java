/*
 * Robolectric test of the review list, which is filtered by two sets of radio buttons, one for
 * service rating and one for effect rating. Each pick reloads the adapter, and the test checks the
 * counts and the text of the remaining row. The two filters combine, so a pick in one group keeps
 * the other group's choice.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;

/** The patients' reviews, filtered by service and by effect. */
public class MyRemarkAcitivityTest extends AppTestCase {

    /**
     * Checking the button fires its group's listener; settle() then waits for the filtered list to
     * load.
     */
    private static void pick(MyRemarkAcitivity a, int id) {
        ((RadioButton) a.findViewById(id)).setChecked(true);
        settle();
    }

    private static String text(MyRemarkAcitivity a, int row, int id) {
        // The row is built with no parent and no recycled view, straight from the adapter's
        // current data.
        View v = a.adapter.getView(row, null, null);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewsFilterByServiceAndByEffect() {
        MainActivityTest.loggedIn("1");
        MyRemarkAcitivity a = start(MyRemarkAcitivity.class);
        // With no filter, all 4 reviews are listed.
        assertEquals(4, a.adapter.getCount());

        // Worked trace: service 2 gives 2 reviews, adding effect 3 narrows that to 1, and effect 4
        // instead gives 0.
        pick(a, R.id.rb_service_2);
        assertEquals(2, a.adapter.getCount());
        pick(a, R.id.rb_effect_3);
        assertEquals(1, a.adapter.getCount());
        assertEquals("讲解很耐心，痘痘有改善。", text(a, 0, R.id.tv_myremark_content));
        assertEquals("技术 :一般", text(a, 0, R.id.tv_myremark_technical));
        assertEquals("服务 :满意", text(a, 0, R.id.tv_myremark_service));
        pick(a, R.id.rb_effect_4);
        assertEquals(0, a.adapter.getCount());

        // Effect 4 stays checked, so service 1 with effect 4 gives the single review shown next.
        pick(a, R.id.rb_service_1);
        assertEquals(1, a.adapter.getCount());
        assertEquals("视频中断了一次，希望改进。", text(a, 0, R.id.tv_myremark_content));
        assertEquals("服务 :不满意", text(a, 0, R.id.tv_myremark_service));
    }
}
