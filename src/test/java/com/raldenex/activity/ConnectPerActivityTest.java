package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Customer service: the FAQ, the call, a question left and read back. */
public class ConnectPerActivityTest extends AppTestCase {

    /** Taps the first child of the group, as the only group open. */
    private static Intent tapFirstChild(ConnectPerActivity a, int group) {
        ExpandableListView list = a.findViewById(R.id.contentlist);
        list.expandGroup(group);
        list.performItemClick(null, group + 1, 0);
        return nextStarted(a);
    }

    private static ConPerDeatailActivity leave(Intent detail, String text) {
        ConPerDeatailActivity d = start(ConPerDeatailActivity.class, detail);
        ((EditText) d.findViewById(R.id.et_input)).setText(text);
        d.findViewById(R.id.ibtn_submit).performClick();
        settle();
        return d;
    }

    @Test
    public void faqCallsTheNumberAndTakesAQuestionThatMyQuestionsShows() {
        MainActivityTest.loggedIn("1");
        ConnectPerActivity a = start(ConnectPerActivity.class);
        assertEquals(4, a.listView.getExpandableListAdapter().getGroupCount());

        Intent call = tapFirstChild(a, 3);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        a.listView.collapseGroup(3);

        Intent detail = tapFirstChild(a, 0);
        assertEquals(ConPerDeatailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("Id"));
        String question = "认证照片上传失败怎么办？" + System.nanoTime();
        ConPerDeatailActivity d = leave(detail, question);
        assertEquals("如何提交资质认证？", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("留言成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());

        a.findViewById(R.id.right_button).performClick();
        MyProblemActivity mine = start(MyProblemActivity.class, nextStarted(a));
        assertEquals(question, mine.problems.get(0).getContent());
        assertEquals("如何提交资质认证？", mine.problems.get(0).getQuestion());
    }

    @Test
    public void anEmptyOrOverLongMessageIsRefused() {
        MainActivityTest.loggedIn("1");
        Intent detail = new Intent().putExtra("Id", "12");
        ConPerDeatailActivity d = leave(detail, "   ");
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast());
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 500; i++) {
            text.append('字');
        }
        d = leave(detail, text + "多");
        assertEquals("最多输入500个字", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        d = leave(detail, text.toString());
        assertEquals("留言成功，感谢您的支持", ShadowToast.getTextOfLatestToast());
    }
}
