/*
 * Robolectric tests of the hot-news list and the academic zone. Each list loads 10 rows, grows to
 * 11 through its footer, and then reports that no more data exists. A tapped row opens its
 * article: news goes to NewsDetailActivity, whose WebView loads the article and exposes a
 * JavaScript bridge. An academic row goes to SimpleH5Activity with the article URL.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Hot news with its detail page, and the academic zone; the host starts both lists. */
public class NewsActivityTest extends AppTestCase {

    static int rows(ListView list) {
        // Counts only the data rows, leaving out any header and footer views the list adds.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The list's footer (tapped to load the next page); its text is empty once the list has ended. */
    static TextView footer(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The footer is the wrapping adapter's last view.
        return (TextView) adapter.getView(adapter.getCount() - 1, null, list);
    }

    static void loadMore(ListView list) {
        footer(list).performClick();
        settle();
    }

    @Test
    public void hotNewsPagesAndOpensAnArticleWithItsBridge() throws Exception {
        MainActivityTest.loggedIn("1");
        List<String> urls = requestedUrls();
        NewsActivity a = start(NewsActivity.class);
        // Besides start(), the test waits another 1.5 s for the first page.
        settle(1500);
        ListView list = a.findViewById(R.id.listview);
        assertEquals(10, rows(list));
        assertTrue(urls.toString(), urls.contains("https://api.app-server.example/YCYL/app/article/list"));
        // The second page adds one row (10 → 11). A third load adds none, shows the no-more-data
        // toast and clears the footer text.
        loadMore(list);
        assertEquals(11, rows(list));
        loadMore(list);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals(11, rows(list));
        assertEquals("", footer(list).getText().toString());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("皮肤科医生多点执业政策解读", ((TextView) row.findViewById(R.id.tv_news_title)).getText().toString());
        list.performItemClick(row, 1, 0);
        Intent intent = nextStarted(a);
        NewsDetailActivity detail = start(NewsDetailActivity.class, intent);
        assertEquals("皮肤科医生多点执业政策解读", ((TextView) detail.findViewById(R.id.titleView)).getText().toString());
        WebView web = detail.findViewById(R.id.webView);
        assertEquals("https://api.clinic.example/YCYL/app/article/view?id=a01", shadowOf(web).getLastLoadedUrl());
        // The bridge registered as "jsObj" is called through reflection; setAccessible lets the
        // call work even when the bridge class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("jsObj");
        java.lang.reflect.Method save = bridge.getClass().getMethod("saveComment");
        save.setAccessible(true);
        // The bridge returns "1001,2" for the logged-in doctor.
        assertEquals("1001,2", save.invoke(bridge));
    }

    @Test
    public void academicZoneListsPagesAndOpensAnArticle() {
        // This test sets no login before opening the academic list.
        AcademicActivity a = start(AcademicActivity.class);
        ListView list = a.findViewById(R.id.zlv_topic);
        assertEquals(10, rows(list));
        loadMore(list);
        assertEquals(11, rows(list));
        loadMore(list);
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());
        assertEquals("", footer(list).getText().toString());

        View row = list.getAdapter().getView(1, null, list);
        assertEquals("特应性皮炎生物制剂治疗进展", ((TextView) row.findViewById(R.id.single_type_title)).getText().toString());
        list.performItemClick(row, 1, 0);
        Intent intent = nextStarted(a);
        assertEquals(SimpleH5Activity.class.getName(), intent.getComponent().getClassName());
        // The academic article opens in the generic H5 screen with its URL in "loadurl".
        assertEquals("http://api.clinic.example/YCYL/app/article/view?id=a04", intent.getStringExtra("loadurl"));
    }
}
