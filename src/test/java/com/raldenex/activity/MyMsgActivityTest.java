/*
 * Robolectric tests for the message list: a logged-in doctor pages through all notices, opens one
 * with no follow-up, then reads the two unread ones from the second tab. Reading them brings the
 * main screen's badge down, and the unread list ends up empty. The private helpers build rows
 * straight from the activity's adapter and drive the list-to-detail-to-follow-up path. Because
 * reading changes server state, the @After step posts a reset for both notices so later tests find
 * them unread again.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

/** The messages, read and marked read; the bell's badge falls. */
public class MyMsgActivityTest extends AppTestCase {

    /** Doctor 1001's two unread notices of the data file are unread again for the other tests. */
    @After
    public void markUnreadAgain() throws Exception {
        // One POST per notice id; n01 and n02 are the two this test reads.
        for (String id : new String[]{"n01", "n02"}) {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.dermapp.example/YCYL/app/notice/updatestatus").openConnection();
            c.setDoOutput(true);
            // Writing to the output stream with doOutput set makes HttpURLConnection send a POST
            // carrying this JSON body.
            c.getOutputStream().write(("{\"mid\":\"" + id + "\",\"dostatus\":\"0\"}").getBytes(StandardCharsets.UTF_8));
            // A failed reset fails the test, rather than quietly leaving the notices read for the
            // next one.
            assertEquals(200, c.getResponseCode());
        }
    }

    /**
     * Builds row i fresh from the adapter with no recycled view, so it reflects the adapter's data
     * right now, whether or not the row is on screen.
     */
    private static View row(MyMsgActivity a, int i) {
        return a.adapter.getView(i, null, a.listView);
    }

    private static String badge() {
        // Starts a new MainActivity on each call, so the badge is read from the current server
        // count and not from a screen opened earlier.
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.txt_count);
        // A hidden badge comes back as "", so "" means no unread notices remain.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** Opens the row's detail as the app does; returns what its follow-up starts. */
    private static Intent openAndFollowUp(MyMsgActivity a, int i, String title) {
        row(a, i).findViewById(R.id.ll_item).performClick();
        // The click only records an Intent; the detail screen is then started by hand from that
        // Intent.
        Intent detail = nextStarted(a);
        MsgDetailActivity d = start(MsgDetailActivity.class, detail);
        assertEquals(title, ((TextView) d.findViewById(R.id.mmd_title)).getText().toString());
        // The "查看详情" block must be visible here; a notice with nothing to follow up hides it (see
        // the GONE check below).
        assertEquals(View.VISIBLE, d.findViewById(R.id.mmd_action_block).getVisibility());
        d.findViewById(R.id.mmd_action_block).performClick();
        return nextStarted(d);
    }

    @Test
    public void doctorPagesTheMessagesReadsTheUnreadAndTheBellFalls() {
        MainActivityTest.loggedIn("1");
        // The doctor starts with two unread notices, the same two the @After step resets.
        assertEquals("2", badge());

        MyMsgActivity a = start(MyMsgActivity.class);
        // The first page holds 10 notices; row 0 is unread and shows its icon, while row 2 is read
        // and keeps its space with INVISIBLE.
        assertEquals(10, a.adapter.getCount());
        assertEquals("新的咨询", ((TextView) row(a, 0).findViewById(R.id.mymsg_item_title)).getText().toString());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.mymsg_item_icon).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 2).findViewById(R.id.mymsg_item_icon).getVisibility());
        // Scrolling past the last row loads the next page; after 100 ms the count must go from 10
        // to 12, so the second page has 2 notices.
        a.listView.setSelection(a.adapter.getCount());
        settle(100);
        assertEquals(12, a.adapter.getCount());
        // a notice with nothing to follow up has no "查看详情"
        row(a, 2).findViewById(R.id.ll_item).performClick();
        MsgDetailActivity plain = start(MsgDetailActivity.class, nextStarted(a));
        assertEquals(View.GONE, plain.findViewById(R.id.mmd_action_block).getVisibility());

        // The second tab lists only the 2 unread notices, matching the badge's "2".
        a.findViewById(R.id.mma_second_tab).performClick();
        settle();
        assertEquals(2, a.adapter.getCount());

        // Following up the consultation notice opens MainActivity on page 1. Reading it drops the
        // badge from 2 to 1.
        Intent main = openAndFollowUp(a, 0, "新的咨询");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("currentItem", 0));
        assertEquals("1", badge());

        // Following up the patient message opens LeaveMsgActivity with that order and patient. The
        // badge then drops from 1 to hidden ("").
        Intent leave = openAndFollowUp(a, 1, "患者留言");
        assertEquals(LeaveMsgActivity.class.getName(), leave.getComponent().getClassName());
        assertEquals("O20003", leave.getStringExtra("orderId"));
        assertEquals("刘建国", leave.getStringExtra("name"));
        assertEquals("", badge());

        // Reloading the unread tab after both were read leaves it with no rows.
        a.listView.refresh();
        settle();
        assertEquals(0, a.adapter.getCount());
    }
}
