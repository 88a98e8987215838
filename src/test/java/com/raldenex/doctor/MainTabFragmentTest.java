/*
 * Tests the three pages of the forum tab: mini-classes, case discussions and subject news. open
 * logs in, opens the main screen on tab index 2 and taps one page's tab. It then waits for that
 * page's delayed refresh, returns the page's fragment and keeps the activity in the field a. The
 * list helpers go through the HeaderViewListAdapter: rows counts the wrapped data, and more takes
 * the footer as the last item. opened checks that a tap went to the web page screen on the clinic
 * site and returns the title it was given. The discussion test first posts a case straight to the
 * backend, so the search has a known match.
 */
package com.raldenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.activity.MainActivity;
import com.raldenex.activity.MainActivityTest;
import com.raldenex.activity.MinClassMoreActivity;
import com.raldenex.activity.SimpleH5Activity;
import com.raldenex.pifubao.BannerLayout;
import com.raldenex.pifubao.R;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The forum tab's mini-classes, case discussions and subject news. */
public class MainTabFragmentTest extends AppTestCase {

    /**
     * Set by open and read by opened and search, so each test must call open first.
     */
    private MainActivity a;

    /** The forum tab with one of its pages shown (the pages refresh a second after they open). */
    private <T extends Fragment> T open(int tab, Class<T> page) {
        MainActivityTest.loggedIn("1");
        a = start(MainActivity.class, new Intent().putExtra("currentItem", 2));
        a.findViewById(tab).performClick();
        // 1.5 seconds covers the one-second delayed refresh each page starts when it opens.
        settle(1500);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The title the last tap opened in the web page screen. */
    private static String opened(android.app.Activity from) {
        Intent intent = nextStarted(from);
        assertEquals(SimpleH5Activity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("loadurl").startsWith("http://api.clinic.example/YCYL/app/"));
        return intent.getStringExtra("title");
    }

    /** The list's "more" footer: visible while there may be more, tapped to load the next page. */
    private static TextView more(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The footer is the adapter's last item, and its text view is the footer layout's first
        // child.
        return (TextView) ((ViewGroup) adapter.getView(adapter.getCount() - 1, null, list)).getChildAt(0);
    }

    private static int rows(ListView list) {
        // Counts only the wrapped data, leaving out headers and the footer. Positions passed to
        // the list still include the headers, so they are not data indexes.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private static void clickBanner(BannerLayout banner) {
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        // The banner's second child holds the indicator, which should show two dots; the pager's
        // first page is then clicked.
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        pager.getChildAt(0).performClick();
    }

    @Test
    public void miniClassesShowBannerRowsAndTheirMoreList() {
        HomeFragment home = open(R.id.firstTab, HomeFragment.class);
        clickBanner(home.banner);
        assertEquals("银屑病生物制剂规范化使用", opened(a));

        ListView list = home.listView;
        assertEquals(2, rows(list));
        View row = list.getChildAt(1);
        assertEquals("皮肤科基础", text(row, R.id.minclass_item_title));
        GridView grid = row.findViewById(R.id.minclass_item_grid);
        // Tapping the first cell of the row's grid opens that lesson in the web page screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("皮损的基本辨识", opened(a));

        // Tapping the row's header asks for the more list with the row's category code. The test
        // then starts that intent itself to check the screen.
        row.findViewById(R.id.minclass_item_layout).performClick();
        Intent intent = nextStarted(a);
        assertEquals("wkt_jc", intent.getStringExtra("code"));
        MinClassMoreActivity more = start(MinClassMoreActivity.class, intent);
        // The more screen also refreshes about a second after it opens.
        settle(1000);
        assertEquals("皮肤科基础", ((TextView) more.findViewById(R.id.txt_head_title)).getText().toString());
        ListView articles = more.findViewById(R.id.lv_wisdom_subject);
        assertEquals(2, rows(articles));
        articles.performItemClick(articles.getAdapter().getView(1, null, articles), 1, 0);
        assertEquals("皮损的基本辨识", opened(more));

        // the second page is empty: the list ends and keeps what it shows
        more(articles).performClick();
        settle();
        assertEquals(View.GONE, more(articles).getVisibility());
        assertEquals(2, rows(articles));
    }

    /**
     * Posts JSON to the backend over a plain connection and requires status 1 in the reply. It
     * goes through no app code, so the case exists before the page loads.
     */
    private static void post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.clinic.example/YCYL/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":1"));
    }

    private void search(DiscussFragment page, String keyword) {
        page.searchInput.setText(keyword);
        shadowOf(a).setCurrentFocus(page.searchInput);
        // Runs the search through the editor's search action, as the keyboard's search key would;
        // the focus set above is in place first.
        page.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void caseDiscussionsSearchOpenAndEnd() throws Exception {
        // a case published from a patient's record does
        post("interflow/casecreate", "{\"doctorid\":\"1001\",\"doctorname\":\"王志远\",\"title\":\"掌跖脓疱病一例\","
                + "\"casehistory\":\"双手掌脓疱反复两年\",\"patientdes\":\"掌跖脓疱\",\"sign\":\"脓疱\",\"diagnosis\":\"掌跖脓疱病\"}");
        DiscussFragment page = open(R.id.secondTab, DiscussFragment.class);
        ListView list = page.listView;
        // Checked as at least three, because the posted case adds to whatever cases the backend
        // already holds.
        assertTrue(rows(list) >= 3);
        assertEquals(View.VISIBLE, more(list).getVisibility());

        search(page, " 掌跖脓疱 ");
        assertEquals(View.VISIBLE, page.clearButton.getVisibility());
        // The single match is read at adapter position 2, because the list's header items come
        // before it.
        assertEquals(1, rows(list));
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("掌跖脓疱病一例", text(row, R.id.tv_item_cd_title));
        list.performItemClick(row, 2, 0);
        assertEquals("掌跖脓疱病一例", opened(a));

        search(page, "无此病例");
        // A search with no match shows a toast that quotes the keyword, empties the list and hides
        // the footer.
        assertEquals("抱歉,未找到\"无此病例\"相关病例讨论", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(list));
        assertEquals(View.GONE, more(list).getVisibility());

        // The clear button empties the input and hides itself; an empty search then brings back
        // the full list.
        page.clearButton.performClick();
        assertEquals("", page.searchInput.getText().toString());
        assertEquals(View.GONE, page.clearButton.getVisibility());
        search(page, "");
        int all = rows(list);
        assertTrue(all >= 3);
        // Clearing the toasts lets the null check below show that paging without a keyword shows
        // no toast.
        ShadowToast.reset();
        // the next page is empty: no toast without a keyword, the list ends
        more(list).performClick();
        settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertEquals(all, rows(list));
        assertEquals(View.GONE, more(list).getVisibility());
    }

    @Test
    public void subjectNewsShowBannerAndList() {
        SubjectNewsFragment page = open(R.id.thirdTab, SubjectNewsFragment.class);
        clickBanner(page.bannerLayout);
        assertEquals("2026年皮肤科学术年会召开", opened(a));

        ListView list = page.listView;
        // Three news rows; the item clicked at position 2 is read through the header-wrapped
        // adapter.
        assertEquals(3, rows(list));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        assertEquals("冬季湿疹高发，如何指导患者护理", opened(a));
        // The next page is empty, so the footer hides and the three rows stay.
        more(list).performClick();
        settle();
        assertEquals(View.GONE, more(list).getVisibility());
        assertEquals(3, rows(list));
    }
}
