/*
 * Checks the regional consultation list opened with a CITY_CODE extra. The title carries the city
 * name and the rows come from the test data. Tapping a row's ll1 block opens the detail screen,
 * whose fields echo that consultation's complaint, doctor, hospital, type and drugs. An unknown
 * code gives a toast, a generic title and an empty list.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A region's consultations (the host starts the list with the CITY_CODE extra) and one's detail. */
public class DisProblemActivityTest extends AppTestCase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listsARegionsConsultationsAndOpensOne() {
        MainActivityTest.loggedIn("1");
        DisProblemActivity a = start(DisProblemActivity.class, new Intent().putExtra("CITY_CODE", "310100"));
        assertEquals("上海市咨询", text(a, R.id.title_text));
        ListView list = a.findViewById(R.id.consult_lsitview);
        assertEquals(2, NewsActivityTest.rows(list));
        // fewer than a page: load-more ends without asking the server
        NewsActivityTest.loadMore(list);
        assertEquals("", NewsActivityTest.footer(list).getText().toString());

        // Row 1 is built straight from the adapter. Clicking its block records the intent the list
        // would start, and that intent then opens the detail screen.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("背部及四肢散在丘疹，夜间瘙痒", ((TextView) row.findViewById(R.id.complaint)).getText().toString());
        row.findViewById(R.id.ll1).performClick();
        Intent intent = nextStarted(a);
        ProBlemdetailActivity detail = start(ProBlemdetailActivity.class, intent);
        assertEquals("问题详情", text(detail, R.id.titleView));
        assertEquals("背部及四肢散在丘疹，夜间瘙痒", text(detail, R.id.complaintView));
        assertEquals("王志远", text(detail, R.id.doctoruserName));
        assertEquals("江南皮肤病专科医院", text(detail, R.id.hospitalName));
        assertEquals("湿疹", text(detail, R.id.consultType));
        assertEquals("丁酸氢化可的松乳膏、氯雷他定片", text(detail, R.id.drugView));

        // The code 999999 yields no rows. A toast reports that there is no data, and the title
        // falls back to the generic local title instead of a city name.
        DisProblemActivity none = start(DisProblemActivity.class, new Intent().putExtra("CITY_CODE", "999999"));
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals("本地咨询", text(none, R.id.title_text));
        assertEquals(0, NewsActivityTest.rows(none.findViewById(R.id.consult_lsitview)));
    }
}
