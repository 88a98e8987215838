/*
 * While a touch on the attached view is in progress, turns MainActivity's interception off.
 * ACTION_UP turns it back on, and every other action, ACTION_CANCEL included, turns it off.
 */
package com.raldenex.doctor;

import android.view.MotionEvent;
import android.view.View;

import com.raldenex.activity.MainActivity;

class MainTouchListener implements View.OnTouchListener {
    final HomeFragment2 owner;

    MainTouchListener(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            MainActivity.setInterceptDisabled(false);
        } else {
            MainActivity.setInterceptDisabled(true);
        }
        // Returning false lets the view still handle the event.
        return false;
    }
}
