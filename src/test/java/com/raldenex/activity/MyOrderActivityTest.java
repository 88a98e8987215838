/*
 * Robolectric test of doctor 1's appointment list. It checks the full list first, then filters it
 * by dates chosen in the popup wheel picker. The picker is set by wheel index, and the confirmed
 * date appears in the search field in ISO form. A second pick, February 29 of a leap year, checks
 * that the day wheel offers a 29th in that month.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import kankan.wheel.widget.WheelView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The doctor's appointments, all of them, then those of the date picked. */
public class MyOrderActivityTest extends AppTestCase {

    @Test
    public void listsAppointmentsByThePickedDate() {
        MainActivityTest.loggedIn("1");
        MyOrderActivity a = start(MyOrderActivity.class);
        ListView list = a.findViewById(R.id.mp_preview_list_lv);
        // With no date picked, all 3 of the doctor's appointments are listed.
        assertEquals(3, list.getAdapter().getCount());

        a.findViewById(R.id.mp_search_et).performClick();
        // Tapping the search field opens the picker as a PopupWindow; the application's shadow
        // returns the latest one, which is that picker.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View picker = popup.getContentView();
        // Tomorrow: the day of 李强's booking in the server's data.
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(100 + tomorrow.getYear() - LocalDate.now().getYear());
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(tomorrow.getMonthValue() - 1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(tomorrow.getDayOfMonth() - 1);
        // The wheels above were set by index. The year wheel's index 100 is the current year, so a
        // date in the next year is 101. Months and days start at 0, so the 5th of a month is day
        // index 4.
        picker.findViewById(R.id.confirm_button).performClick();
        settle();
        // The field shows the chosen date as LocalDate.toString gives it, yyyy-MM-dd.
        assertEquals(tomorrow.toString(), ((TextView) a.findViewById(R.id.mp_search_et)).getText().toString());
        // Only one booking falls on that date. The list's child 0 is its row, which shows the
        // patient line and the time slot.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        assertEquals("患者 :李强,男,38岁", ((TextView) row.findViewById(R.id.order_info)).getText().toString());
        assertEquals("09:30-11:30", ((TextView) row.findViewById(R.id.order_time)).getText().toString());

        // a leap year's February has its 29th
        a.findViewById(R.id.mp_search_et).performClick();
        // The picker is looked up again because each tap opens a new popup.
        picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(100 + 2000 - LocalDate.now().getYear());
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(1);
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(28);
        // Year index 100 + 2000 − current year selects 2000, month index 1 is February, and day
        // index 28 is the 29th.
        picker.findViewById(R.id.confirm_button).performClick();
        settle();
        // The confirmed text proves the day wheel held a 29th for February 2000.
        assertEquals("2000-02-29", ((TextView) a.findViewById(R.id.mp_search_et)).getText().toString());
    }
}
