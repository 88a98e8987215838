/*
 * Covers the doctor's library of opinion snippets. Ticked snippets are reordered on a sort screen
 * and come back as the text of the consultation's opinion box. The helpers imitate the system:
 * consultation builds the consultation screen through a controller so it can be stopped and
 * resumed; delivered parcels an intent as a real launch would; tap sends a finger touch through
 * the window; row, find and tapInDialog look up views by their exact text. When a doctor has no
 * snippets, the second test offers to add some.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;
import com.raldenex.AppTestCase;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MoreSugActivityTest extends AppTestCase {

    /**
     * Only the doctor id is written, which is enough for these screens to load that doctor's data.
     */
    static void logIn(String doctorId) {
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", doctorId);
    }

    /** The consultation screen of a pending order, as the patient list opens it. */
    static ActivityController<ConsultDetailActivity> consultation(String orderId) {
        MyPatientInfo info = new MyPatientInfo();
        info.setOrderId(orderId);
        info.setPatientName("李明");
        ActivityController<ConsultDetailActivity> c = Robolectric.buildActivity(ConsultDetailActivity.class,
                new Intent().putExtra("data", info)).setup();
        settle();
        return c;
    }

    /** The intent as the system hands it over: written to a parcel and read back. */
    static Intent delivered(Intent intent) {
        // Writing the intent out and reading it back makes parcelable extras go through their
        // parcel code, as they do in a real launch. Without the reset to position 0, reading would
        // start at the end of the data.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    /** The shown row (or one of its descendants) holding the given text. */
    static View row(ListView list, String text) {
        // Only rows currently laid out are searched, so the wanted text must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A finger's tap on the middle of the view, dispatched from the window as the screen does. */
    static void tap(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates, so the root's hit testing
        // picks the same view a finger would reach.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event comes 50 ms after the DOWN at the same point, which makes a click. Settling
        // for 500 lets any delayed handling run.
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(500);
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInDialog(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        settle();
    }

    static View find(View v, String text) {
        // Searches depth first and returns the first TextView, button included, whose whole text
        // matches exactly. It returns null when nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void twoSnippetsTickedAndReorderedGoIntoTheOpinionBox() {
        logIn("1001");
        ActivityController<ConsultDetailActivity> detail = consultation("O20002");
        // This portrait button on the consultation opens the snippet library, and the intent is
        // kept to start it by hand.
        detail.get().findViewById(R.id.portrait_doctor3).performClick();
        Intent toLibrary = nextStarted(detail.get());
        // Stopping the consultation lets the later start and resume deliver the chosen text, as
        // returning to it would.
        detail.pause().stop();

        MoreSugActivity library = start(MoreSugActivity.class, toLibrary);
        settle(1000);
        library.findViewById(R.id.title_action_tv).performClick();
        // With nothing ticked, the confirm action only warns.
        assertEquals("请先选择详细意见", ShadowToast.getTextOfLatestToast());

        ListView list = (ListView) library.findViewById(R.id.mdi_list);
        // One is ticked on its box, the other on its text: both select the row.
        tap(row(list, "复诊提醒").findViewById(R.id.cb_doctor_option));
        tap(row(list, "湿疹护理").findViewById(R.id.tv_option_detail));
        library.findViewById(R.id.title_action_tv).performClick();

        // The sort screen receives the library's intent after a parcel round trip.
        MoreSugSortActivity sort = start(MoreSugSortActivity.class, delivered(nextStarted(library)));
        ((DragSortListView) sort.findViewById(R.id.msort_sort_list)).moveItem(0, 1);
        sort.findViewById(R.id.title_action_tv).performClick();
        // Confirming the sort closes both the sort screen and the library.
        assertTrue(sort.isFinishing() && library.isFinishing());

        detail.start().resume();
        EditText opinion = (EditText) detail.get().findViewById(R.id.et_ws_msg);
        // The snippets are joined with CRLF in the sorted order. trim removes any padding around
        // the text.
        assertEquals("避免搔抓及热水烫洗，穿棉质衣物，每日涂抹保湿霜。\r\n用药一周后复诊，如皮疹加重或出现发热请及时就医。",
                opinion.getText().toString().trim());
    }

    @Test
    public void anEmptyLibraryOffersToAddSnippets() {
        // Doctor 1002 has no snippets, so the library shows a dialog that offers to add some.
        logIn("1002");
        MoreSugActivity library = start(MoreSugActivity.class);
        settle(1000);
        tapInDialog("确定");
        Intent next = nextStarted(library);
        assertEquals(MyTemplateActivity.class.getName(), next.getComponent().getClassName());
        // Confirming opens the template screen with "sugitem" set to 1.
        assertEquals(1, next.getIntExtra("sugitem", 0));
    }
}
