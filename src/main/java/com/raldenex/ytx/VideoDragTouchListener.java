/*
 * Lets the user drag the floating video window: each move recentres the window under the finger
 * through the activity's WindowManager.
 */
package com.raldenex.ytx;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class VideoDragTouchListener implements View.OnTouchListener {
    private final VideoChitchatActivity activity;

    boolean moved;

    VideoDragTouchListener(VideoChitchatActivity video_chitchat_activity) {
        activity = video_chitchat_activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moved records whether this gesture dragged. ACTION_UP returns it, so a drag
                // consumes the release, while a plain tap returns false and is left to the view's
                // own handling.
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                // Example: raw point (500, 800) on a 200x100 view gives x = 500 - 100 = 400 and y
                // = 800 - 50 - 75 = 675.
                activity.floatLayoutParams.x = (int) event.getRawX()
                        - (activity.floatView.getMeasuredWidth() / 2);
                activity.floatLayoutParams.y = (int) event.getRawY()
                        - activity.floatView.getMeasuredHeight()
                        / 2 - 75;
                activity.windowManager.updateViewLayout(
                        activity.floatView,
                        activity.floatLayoutParams);
                return true;
            case MotionEvent.ACTION_UP:
                return moved;
        }
        return false;
    }
}
