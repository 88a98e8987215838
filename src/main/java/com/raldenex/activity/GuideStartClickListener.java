/*
 * A tap on the last guide page opens LoginActivity and finishes the guide screen. It then stores
 * isHaveShowGuide as true through PrefsHelper.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.PrefsHelper;

/**
 * Start button on last guide page -> navigate to LoginActivity.
 */
class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuideStartClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivityAndFinish(adapter.activity, LoginActivity.class);
        PrefsHelper.putBoolean(adapter.activity, "isHaveShowGuide", true);
    }
}
