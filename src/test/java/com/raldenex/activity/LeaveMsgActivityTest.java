/*
 * Tests the doctor's side of a patient's message thread. It checks the patient's first message,
 * the empty-input refusal, the posting of a reply, and the closing of the thread. The helper logs
 * in as doctor 1002 and opens the thread with its order id and patient name. Rows are built by
 * calling the list adapter's getView directly. assertClosed checks what both tests need from a
 * closed thread: the input and close button are hidden, and a completion tip is shown.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeaveMsgActivityTest extends AppTestCase {

    /** O22001 (open) and O22002 (closed) are threads of doctor 1002 kept in the data file for these tests. */
    private static LeaveMsgActivity thread(String orderId) {
        MoreSugActivityTest.logIn("1002");
        // The name extra becomes the title prefix, as in "刘建国的咨询".
        return start(LeaveMsgActivity.class, new Intent().putExtra("orderId", orderId).putExtra("name", "刘建国"));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theDoctorAnswersThePatientAndClosesTheThread() {
        LeaveMsgActivity thread = thread("O22001");
        assertEquals("刘建国的咨询", ((TextView) thread.findViewById(R.id.txt_head_title)).getText().toString());
        ListView list = (ListView) thread.findViewById(R.id.message_list);
        // Row 0 is the patient's message. It uses the first layout and hides the second, which the
        // doctor's rows use.
        View patient = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, patient.findViewById(R.id.myRelativeLayout).getVisibility());
        assertEquals(View.GONE, patient.findViewById(R.id.myRelativeLayout2).getVisibility());
        assertEquals("2026年12月14日 08:30", text(patient, R.id.timeLeftTextView));

        thread.findViewById(R.id.btn_request_sure).performClick();
        settle();
        assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
        // The empty submission is refused locally, so the list still holds only the patient's
        // message.
        assertEquals(1, list.getAdapter().getCount());

        EditText input = (EditText) thread.findViewById(R.id.money_edit);
        input.setText("睡前加用保湿霜，瘙痒明显时可口服氯雷他定。");
        thread.findViewById(R.id.btn_request_sure).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The input is cleared after a successful post, and the reply is added at position 1.
        assertEquals("", input.getText().toString());
        View doctor = list.getAdapter().getView(1, null, list);
        // The doctor's row is the reverse of the patient's and shows the reply in the second
        // layout.
        assertEquals(View.VISIBLE, doctor.findViewById(R.id.myRelativeLayout2).getVisibility());
        assertEquals("睡前加用保湿霜，瘙痒明显时可口服氯雷他定。", text(doctor, R.id.TvContent2));

        // Closing the open thread gives the same closed state that O22002 shows when it opens.
        thread.findViewById(R.id.close_btn).performClick();
        settle();
        assertEquals("关闭留言成功", ShadowToast.getTextOfLatestToast());
        assertClosed(thread);
    }

    @Test
    public void aThreadClosedBeforeOpensWithoutInput() {
        LeaveMsgActivity thread = thread("O22002");
        assertClosed(thread);
        // The already closed thread still shows its single patient message.
        assertEquals(1, ((ListView) thread.findViewById(R.id.message_list)).getAdapter().getCount());
    }

    private static void assertClosed(LeaveMsgActivity thread) {
        assertEquals(View.GONE, thread.findViewById(R.id.input_layout).getVisibility());
        assertEquals(View.GONE, thread.findViewById(R.id.close_btn).getVisibility());
        TextView tip = (TextView) thread.findViewById(R.id.tip_view);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("本次咨询已经完成", tip.getText().toString());
    }
}
