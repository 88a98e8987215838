/*
 * Picks the welcome screen's next step from stored preferences: the guide screen while the
 * "isHaveShowGuide" flag is unset, otherwise login when no "doctorid" is stored, otherwise the
 * main screen. Each branch finishes the welcome activity.
 */
package com.raldenex.activity;

import android.text.TextUtils;

import com.raldenex.util.ActivityNavigator;
import com.raldenex.util.PrefsHelper;

class GuideRedirectTask implements Runnable {
    final WelcomeActivity activity;

    GuideRedirectTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!PrefsHelper.getBoolean2(activity, "isHaveShowGuide")) {
            //首次进入显示引导页
            ActivityNavigator.startActivityAndFinish(activity, GuideActivity.class);
        } else {//非首次进入
            // A null or empty stored id counts as not logged in.
            String doctorId = PrefsHelper.getString2(activity, "doctorid");
            if (TextUtils.isEmpty(doctorId)) {
                //没有登录，进入登录界面
                ActivityNavigator.startActivity(activity, LoginActivity.class);
                activity.finish();
            } else {
                //登录，进入主界面
                ActivityNavigator.startActivityAndFinish(activity, MainActivity.class);
            }
        }
    }
}
