/*
 * Tests the form that adds a video schedule slot and the calendar screen that shows it. fill opens
 * a new form and works each picker in turn: the date popup, the start and end time wheel popups,
 * the repeat dialog and the booking count dialog. It returns the activity so the caller can submit
 * it. The first test submits a weekly slot, finds it in the month view, the week view and one week
 * later, then deletes that later, empty slot. The second test feeds invalid forms and checks the
 * toast for each kind of refusal.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.Arrays;
import java.util.Calendar;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoScheduleActivityTest extends AppTestCase {

    private static View popup() {
        // Takes the application's latest popup window, so each call sees only the popup opened
        // most recently.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p.getContentView();
    }

    /** Fills the form: today, the times on the wheels, repeat by index, the number of bookings. */
    static VideoScheduleActivity fill(int fromH, int fromM, int toH, int toM, int repeat, String bookings) {
        VideoScheduleActivity v = start(VideoScheduleActivity.class);
        v.findViewById(R.id.schedule_workdate).performClick();
        // Confirming the date popup without moving it picks today, which the first test compares
        // against a %tF date.
        popup().findViewById(R.id.confirm_button).performClick();
        int[][] times = {{R.id.schedule_starttime, fromH, fromM}, {R.id.schedule_endtime, toH, toM}};
        for (int[] t : times) {
            v.findViewById(t[0]).performClick();
            View wheels = popup();
            ((WheelView) wheels.findViewById(R.id.hour)).setCurrentItem(t[1]);
            ((WheelView) wheels.findViewById(R.id.min)).setCurrentItem(t[2]);
            wheels.findViewById(R.id.wheel_confirm).performClick();
        }
        v.findViewById(R.id.schedule_frequency).performClick();
        // The repeat choice is an item index in the dialog's list; in the first test, index 2 is
        // shown as weekly.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(repeat);
        v.findViewById(R.id.schedule_appointmentnum).performClick();
        AlertDialog count = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(count).getView()).setText(bookings);
        count.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Each call starts a new activity, so callers reassign v and the previous form is left
        // behind.
        return v;
    }

    private static String text(VideoScheduleActivity v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aWeeklySlotShowsInMonthAndWeekAndAnEmptyOneIsDeleted() {
        RegisterTest.register(SmsLog.newPhone(), "secret1");
        String uid = PrefsHelper.getString2(RuntimeEnvironment.getApplication(), "doctorid");
        Calendar now = Calendar.getInstance();
        VideoScheduleActivity v = fill(9, 0, 10, 30, 2, "2");
        // %tF formats the date as year-month-day with dashes.
        assertEquals(String.format("%tF", now), text(v, R.id.schedule_workdate));
        assertEquals(Arrays.asList("09:00", "10:30", "每周", "2"), Arrays.asList(text(v, R.id.schedule_starttime),
                text(v, R.id.schedule_endtime), text(v, R.id.schedule_frequency), text(v, R.id.schedule_appointmentnum)));
        v.findViewById(R.id.schedule_submit_button).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(v.isFinishing());

        // Opens the calendar for this doctor. The new slot has no booking, so today carries the
        // unbooked mark.
        ScheActivity a = ScheActivityTest.open(uid, "1");
        assertEquals(Arrays.asList("09:00--10:30|暂时没有病人预约"), ScheActivityTest.rows(a));
        assertEquals(R.drawable.weiyuyue, ScheActivityTest.mark(a, now.get(Calendar.DAY_OF_MONTH)));
        a.findViewById(R.id.rbtn_week).performClick();
        settle();
        // A week view row holds the month and day, the time range and the no-booking text.
        assertEquals(Arrays.asList(String.format("%tm-%<td|09:00-10:30|暂无预约", now)), ScheActivityTest.rows(a));

        Calendar next = (Calendar) now.clone();
        next.add(Calendar.DAY_OF_MONTH, 7);
        // When the date a week ahead falls in the next month, the calendar pages forward once so
        // that day is in the grid.
        if (next.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            a.findViewById(R.id.sche_next_ll).performClick();
            settle();
        }
        int day = next.get(Calendar.DAY_OF_MONTH);
        assertEquals(R.drawable.weiyuyue, ScheActivityTest.mark(a, day));
        // Turns the day of the month into a grid position: the first cell offset minus 7, plus the
        // day, minus 1. For example, an offset of 10 puts day 5 at position 7.
        int position = a.calendarAdapter.getFirstCellOffset() - 7 + day - 1;
        a.calendarGrid.performItemClick(null, position, position);
        settle();
        assertEquals(Arrays.asList("09:00--10:30|暂时没有病人预约"), ScheActivityTest.rows(a));
        assertTrue(a.findViewById(R.id.orderpt_status_rl).isShown());
        a.findViewById(R.id.orderpt_status_rl).performClick();
        settle();
        assertTrue(ShadowToast.showedToast("删除成功"));
        // After the delete the day has no mark, which reads as 0.
        assertEquals(0, ScheActivityTest.mark(a, day));
    }

    @Test
    public void theFormRefusesMissingFieldsABadCountAStartAfterTheEndAndAnOverlap() {
        // Sets doctor 1001 directly instead of registering. The overlap case at the end relies on
        // a slot this account already has today.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1001");
        VideoScheduleActivity v = start(VideoScheduleActivity.class);
        v.findViewById(R.id.schedule_submit_button).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        // Start 10:30 is after end 10:15, but the count of 0 is refused first, as soon as it is
        // entered, and the date and times stay filled in.
        v = fill(10, 30, 10, 15, 0, "0");
        assertEquals("请输入符合要求的数字", ShadowToast.getTextOfLatestToast());
        assertEquals("点击选择预约人数", text(v, R.id.schedule_appointmentnum));
        v.findViewById(R.id.schedule_submit_button).performClick();
        assertEquals("请选择预约人数", ShadowToast.getTextOfLatestToast());

        // With a valid count, 10:30 to 10:15 is refused; 11:00 to 10:45 checks that the comparison
        // covers hours as well as minutes.
        v = fill(10, 30, 10, 15, 0, "3");
        v.findViewById(R.id.schedule_submit_button).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        v = fill(11, 0, 10, 45, 0, "3");
        v.findViewById(R.id.schedule_submit_button).performClick();
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        // 09:30 to 10:30 passes the form's own checks but is refused by the backend, whose message
        // names today as yyyyMMdd; the form stays open.
        v = fill(9, 30, 10, 30, 0, "3");
        v.findViewById(R.id.schedule_submit_button).performClick();
        settle();
        assertEquals("提交失败" + String.format("%tY%<tm%<td", Calendar.getInstance()) + "该时间段已有排班",
                ShadowToast.getTextOfLatestToast());
        assertTrue(!v.isFinishing());
    }
}
