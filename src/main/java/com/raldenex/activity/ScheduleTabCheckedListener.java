package com.raldenex.activity;

import android.widget.RadioGroup;

import com.raldenex.util.Logger;

class ScheduleTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ScheActivity activity;

    ScheduleTabCheckedListener(ScheActivity scheActivity) {
        activity = scheActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_yypt: {
                Logger.logErrorWithTag(activity.className, "0000000");
                // A resource id of 0 removes the background entirely, rather than setting a color.
                activity.orderedTab.setBackgroundResource(0);
                activity.orderedTab.setTextColor(activity.getResources().getColor(R.color.white));
                activity.weekTab.setBackgroundColor(activity.getResources().getColor(R.color.menu_bg_normal));
                activity.weekTab.setTextColor(activity.getResources().getColor(R.color.pressed));
                break;
            }
            case R.id.rbtn_week: {
                activity.orderedTab.setBackgroundColor(activity.getResources().getColor(R.color.menu_bg_normal));
                activity.orderedTab.setTextColor(activity.getResources().getColor(R.color.pressed));
                activity.weekTab.setBackgroundResource(0);
                activity.weekTab.setTextColor(activity.getResources().getColor(R.color.white));
                break;
            }
        }
    }
}
