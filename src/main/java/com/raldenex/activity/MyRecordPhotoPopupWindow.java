/*
 * Builds a full-screen popup at the bottom of the screen, offering camera, photo picker and cancel
 * for MyREcordActivity, and shows it at once. Each button's listener receives this popup, so it
 * can reach the activity and dismiss the window.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class MyRecordPhotoPopupWindow extends PopupWindow {
    public MyRecordPhotoPopupWindow(MyREcordActivity activity, Context context,
                                    View parent) {
        this.activity = activity;
        View view = View.inflate(context, R.layout.popupwindow, null);
        LinearLayout ll_popup = (LinearLayout) view
                .findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.push_bottom_in));

        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // A background drawable is set together with outside-touchable, so that a touch outside
        // the content dismisses the window.
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        // The window is shown from inside the constructor, so creating an instance is enough to
        // display it; the buttons are wired after it is shown.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        Button bt1 = (Button) view
                .findViewById(R.id.item_popupwindows_camera);
        Button bt2 = (Button) view
                .findViewById(R.id.item_popupwindows_Photo);
        Button bt3 = (Button) view
                .findViewById(R.id.item_popupwindows_cancel);

        bt1.setOnClickListener(new MyRecordPopupFirstClickListener(this, activity));

        bt2.setOnClickListener(new MyRecordPopupSecondClickListener(this, activity));

        bt3.setOnClickListener(new MyRecordPopupCancelClickListener(this, activity));
    }

    final MyREcordActivity activity;
}
