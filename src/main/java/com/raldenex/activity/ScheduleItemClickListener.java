/*
 * Click handler for the schedule calendar grid. It accepts a tapped cell only within a window
 * derived from the adapter's first and last cell indices. The day is the cell text before its
 * first dot. It then swaps in a new CalendarAdapter built with that day and loads that day's plan.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.raldenex.adapter.CalendarAdapter;

class ScheduleItemClickListener implements AdapterView.OnItemClickListener {
    final ScheActivity activity;

    ScheduleItemClickListener(ScheActivity scheActivity) {
        activity = scheActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View v, int position, long id) {

        int startPos = activity.calendarAdapter.getFirstCellOffset();
        int endPos = activity.calendarAdapter.getLastCellIndex();
        // The window is shifted by a week; e.g. offset 10 and last index 40 accept positions 3
        // through 33.
        if ((startPos <= position + 7) && (position <= endPos - 7)) {
            String scheduleDay = activity.calendarAdapter.getCell(position).split("\\.")[0];
            // Year and month are read from the old adapter before it is replaced below.
            String scheduleYear = activity.calendarAdapter.getYear();
            String scheduleMonth = activity.calendarAdapter.getMonth();

            activity.calendarAdapter = new CalendarAdapter(activity.context, activity.context.getResources(),
                    ScheActivity.monthOffset, ScheActivity.dayOffset, activity.currentYear, activity.currentMonth, activity.currentDay, scheduleDay,
                    activity.doctorScheList);

            activity.calendarGrid.setAdapter(activity.calendarAdapter);

            int year = Integer.parseInt(scheduleYear);
            int month = Integer.parseInt(scheduleMonth);
            int day = Integer.parseInt(scheduleDay);
            activity.loadDayPlan(year, month, day);
        }
    }
}
