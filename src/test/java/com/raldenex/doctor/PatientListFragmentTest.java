/*
 * Drives the patient tab of MainActivity under Robolectric as a logged-in doctor and checks its
 * rows, where a tap on them leads, paging, pull-to-refresh and name search. The @Before step
 * writes the prefs, starts MainActivity and finds the PatientListFragment among its support
 * fragments. The tests then read the fragment's adapter, listView and patients directly. Each
 * action is followed by settle() before its result is checked, and started activities are read
 * back with nextStarted.
 */
package com.raldenex.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.activity.ConsultDetailActivity;
import com.raldenex.activity.MainActivity;
import com.raldenex.activity.PatientDetailActivity;
import com.raldenex.activity.VideoListActivity;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.pifubao.R;
import com.raldenex.server.BackendServer;
import com.raldenex.util.PrefsHelper;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PatientListFragmentTest extends AppTestCase {

    private MainActivity main;
    /**
     * Set in openPatientTab; the loop keeps the last PatientListFragment found, and the assert
     * fails the setup when there is none.
     */
    private PatientListFragment fragment;

    /** The prefs a login of doctor 1001 leaves, then the main screen on its patient tab. */
    @Before
    public void openPatientTab() {
        Context ctx = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(ctx, "doctorid", "1001");
        PrefsHelper.putString(ctx, "isAuthSucceed", "1");
        // The currentItem extra of 1 is what opens MainActivity on the patient tab.
        main = start(MainActivity.class, new Intent().putExtra("currentItem", 1));
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PatientListFragment) {
                fragment = (PatientListFragment) f;
            }
        }
        assertNotNull(fragment);
    }

    /**
     * The adapter builds the row fresh with no convert view, so it reflects the current patients
     * list even for a position off screen.
     */
    private View row(int index) {
        return fragment.adapter.getView(index, null, fragment.listView);
    }

    private String title(int index) {
        return ((TextView) row(index).findViewById(R.id.patient_item_title)).getText().toString();
    }

    /**
     * Returns the first position whose order type matches; when the loaded page has no such order,
     * the AssertionError carrying the type fails the test.
     */
    private int indexOfType(String orderType) {
        for (int i = 0; i < fragment.patients.size(); i++) {
            if (orderType.equals(fragment.patients.get(i).getOrderType())) {
                return i;
            }
        }
        throw new AssertionError(orderType);
    }

    @Test
    public void rowsOpenConsultationVideoQueueOrRecordByTab() {
        assertEquals(10, fragment.adapter.getCount());
        assertTrue(title(0), title(0).matches("患者 : .+，[男女]，\\d+岁"));

        // An order of type 1 opens ConsultDetailActivity from the row container and passes the
        // whole MyPatientInfo as the serializable extra data, matched here by order id.
        int text = indexOfType("1");
        row(text).findViewById(R.id.patient_item_container).performClick();
        Intent consult = nextStarted(main);
        assertEquals(ConsultDetailActivity.class.getName(), consult.getComponent().getClassName());
        assertEquals(fragment.patients.get(text).getOrderId(), ((MyPatientInfo) consult.getSerializableExtra("data")).getOrderId());

        // An order of type 2 opens VideoListActivity from the patient_item_more button and passes
        // only the order id, as a string extra.
        int video = indexOfType("2");
        row(video).findViewById(R.id.patient_item_more).performClick();
        Intent queue = nextStarted(main);
        assertEquals(VideoListActivity.class.getName(), queue.getComponent().getClassName());
        assertEquals(fragment.patients.get(video).getOrderId(), queue.getStringExtra("orderId"));

        // The second tab stores isDel = 2 and reloads the list; its first row then opens
        // PatientDetailActivity with that row's order id.
        fragment.getView().findViewById(R.id.secondTabLayout).performClick();
        settle();
        assertEquals("2", PrefsHelper.getString2(main, "isDel"));
        String finished = fragment.patients.get(0).getOrderId();
        row(0).findViewById(R.id.patient_item_container).performClick();
        Intent record = nextStarted(main);
        assertEquals(PatientDetailActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(finished, record.getStringExtra("orderId"));
    }

    @Test
    public void pagesByTenRefreshesAndSearchesByName() {
        // pull down from the top: the header tells of the refresh
        TextView header = (TextView) fragment.listView.getChildAt(0);
        settle(1500);
        assertEquals("", header.getText().toString());
        long t = SystemClock.uptimeMillis();
        // The pull is 200 dp turned into pixels by the display density (for example 400 px at
        // density 2), so it has the same physical length under any screen qualifier.
        float far = 200 * main.getResources().getDisplayMetrics().density;
        fragment.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        fragment.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 10 + far, 0));
        fragment.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10 + far, 0));
        settle();
        // After the refresh the list again holds ten rows, not twenty, so a refresh replaces the
        // page instead of appending to it.
        assertEquals("加载成功", header.getText().toString());
        assertEquals(10, fragment.adapter.getCount());

        // scrolled to the end while the server can't be reached: nothing is added
        BackendServer.start().stop();
        try {
            // Selecting one past the last row scrolls to the end of the list, which is what asks
            // for the next page.
            fragment.listView.setSelection(fragment.adapter.getCount());
            settle();
        } finally {
            BackendServer.start();
        }
        assertEquals(10, fragment.adapter.getCount());

        // reached again with the server back: the next page is appended
        fragment.listView.setSelection(fragment.adapter.getCount());
        // A total above ten proves that a page was appended; the id set then fails on the first
        // order id seen twice.
        settle(100);
        int total = fragment.adapter.getCount();
        assertTrue("" + total, total > 10);
        Set<String> ids = new HashSet<String>();
        for (MyPatientInfo p : fragment.patients) {
            assertTrue("no row twice", ids.add(p.getOrderId()));
        }
        // the end again: an empty page leaves the list and says so
        fragment.listView.setSelection(fragment.adapter.getCount());
        settle(100);
        assertEquals(total, fragment.adapter.getCount());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        EditText search = (EditText) fragment.getView().findViewById(R.id.searchEdit);
        // The field is made the activity's current focus before the search action. The test
        // expects the query, with spaces around the name, to find exactly two rows.
        shadowOf(main).setCurrentFocus(search);
        search.setText(" 王芳 ");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(2, fragment.adapter.getCount());
        assertTrue(title(0).startsWith("患者 : 王芳，女，"));

        search.setText("无此患者");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(0, fragment.adapter.getCount());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.empty_view).getVisibility());
    }
}
