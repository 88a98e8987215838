/*
 * Tests the schedule screen: a month calendar marking today, the day's booked patients, a week
 * view of slots, and an add button gated by the certification state. open resets the static
 * monthOffset and writes the doctor id and the auth state to the preferences before starting the
 * screen. rows flattens the slot list into "date|time|text" strings, so the day and week views can
 * be compared as plain lists. mark reads which drawable a day's calendar cell shows.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ScheActivityTest extends AppTestCase {

    /** The rows of the slot list as "time|text" (the date first in the week view). */
    static List<String> rows(ScheActivity a) {
        LinearLayout list = a.findViewById(R.id.sche_timeslot_container);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView date = row.findViewById(R.id.innertimeslot_date_tv);
            TextView name = row.findViewById(R.id.orderptdetail_ptname_tv);
            // Day rows have no date view and so get no prefix; a name view that is not shown reads
            // "(hidden)", so a hidden row can be told from an empty one.
            out.add((date == null ? "" : date.getText() + "|")
                    + ((TextView) row.findViewById(R.id.orderptdetail_time_tv)).getText() + "|"
                    + (name.isShown() ? name.getText() : "(hidden)"));
        }
        return out;
    }

    /** The drawable that marks the calendar cell of the day (of the month shown), or 0. */
    static int mark(ScheActivity a, int day) {
        // Worked example: with a first-cell offset of 10, day 1 maps to 10 - 7 + 1 - 1 = 3 and day
        // 5 to 7.
        int position = a.calendarAdapter.getFirstCellOffset() - 7 + day - 1;
        View cell = a.calendarAdapter.getView(position, null, a.calendarGrid);
        ImageView cursor = cell.findViewById(R.id.cursor);
        // Gives the resource id the cursor's background was created from, or 0 when the cell has
        // no background.
        return cursor.getBackground() == null ? 0 : shadowOf(cursor.getBackground()).getCreatedFromResId();
    }

    static ScheActivity open(String doctorId, String isAuth) {
        // monthOffset is static, so a value left by an earlier screen would carry over unless it
        // is reset here.
        ScheActivity.monthOffset = 0;
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", doctorId);
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "isAuthSucceed", isAuth);
        return start(ScheActivity.class);
    }

    @Test
    public void monthMarksTodayAndListsItsBookedPatientsThenTheWeek() {
        // requestedUrls records the requests made, and opening the screen must ask for both the
        // time plan and the date info.
        List<String> urls = requestedUrls();
        ScheActivity a = open("1001", "1");
        assertTrue(urls.toString(), urls.contains("https://api.service.example/YCYL/app/reservation/doctorReservationTimePlan"));
        assertTrue(urls.toString(), urls.contains("https://api.service.example/YCYL/app/reservation/reservationDoctorDateInfo"));
        Calendar now = Calendar.getInstance();
        // Calendar months start at 0, hence the + 1; the header ends with a tab.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月\t",
                ((TextView) a.findViewById(R.id.sche_year_month_tv)).getText().toString());
        assertEquals(R.drawable.weiyuyue, mark(a, now.get(Calendar.DAY_OF_MONTH)));
        // 42 cells make six rows of seven days.
        assertEquals(42, a.calendarGrid.getLastVisiblePosition() + 1);

        List<String> day = rows(a);
        assertEquals(2, day.size());
        // A day row reads "time|name ,sex ,age岁".
        assertTrue(day.get(0), day.get(0).startsWith("09:00-10:00|陈静 ,女 ,") && day.get(0).endsWith("岁"));
        assertTrue(day.get(1), day.get(1).startsWith("14:00-15:00|赵磊 ,男 ,"));

        TextView ordered = a.findViewById(R.id.rbtn_yypt);
        TextView week = a.findViewById(R.id.rbtn_week);
        week.performClick();
        settle();
        String today = String.format("%02d-%02d", now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        List<String> weekRows = rows(a);
        // Week rows carry an "MM-dd" date prefix; a slot that is full reads "已约满" with its count.
        assertTrue(weekRows.toString(), weekRows.contains(today + "|09:00-10:00|已约1人"));
        assertTrue(weekRows.toString(), weekRows.contains(today + "|14:00-15:00|已约满(1人)"));
        // The selected tab has no background, and the other tab keeps one.
        assertNull(week.getBackground());
        assertTrue(ordered.getBackground() != null);

        ordered.performClick();
        // Switching back shows the same day rows as before.
        assertEquals(day, rows(a));
        assertNull(ordered.getBackground());
        assertTrue(week.getBackground() != null);
    }

    @Test
    public void addIsGatedByTheCertification() {
        // State "0" offers to go to ConfirmActivity, "3" only says the account is under review and
        // starts nothing, and "1" opens VideoScheduleActivity.
        ScheActivity a = open("1001", "0");
        a.findViewById(R.id.addrecord_ib).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您还未填写医生资质审核,不能进行此操作，是否现在去填写", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(ConfirmActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        a = open("1001", "3");
        a.findViewById(R.id.addrecord_ib).performClick();
        assertEquals("您的账户还在审核中，不能进行此操作",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(nextStarted(a));

        a = open("1001", "1");
        a.findViewById(R.id.addrecord_ib).performClick();
        assertEquals(VideoScheduleActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }
}
