/*
 * Builds and immediately shows a full-screen "more" menu for ConsultDetailActivity, anchored below
 * the given parent view. The constructor inflates the popup layout and animates its inner panel
 * in. It wires the three rows to PopupLeaveMsgListener, PopupAddAdviceListener and
 * PopupCancelListener, each of which receives this popup so it can dismiss it. The listeners read
 * the stored activity to reach the patient data and launch screens.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public
class ConsultMorePopupWindow extends PopupWindow {
    final ConsultDetailActivity activity;

    /**
     * cxt is used only to inflate the layout and load the animation; context is the activity that
     * is stored and handed to the row listeners.
     */
    public ConsultMorePopupWindow(final ConsultDetailActivity context, Context cxt, View parent) {

        super();
        this.activity = context;
        View view = View.inflate(cxt, R.layout.popwindow_consult_more, null);
        LinearLayout ll_popup = (LinearLayout) view
                .findViewById(R.id.ll_popup);

        ll_popup.startAnimation(AnimationUtils.loadAnimation(cxt,
                R.anim.push_bottom_in_2));
        LinearLayout ll_msg = (LinearLayout) view.findViewById(R.id.ll_msg);
        LinearLayout ll_add_advice = (LinearLayout) view.findViewById(R.id.ll_add_advice);
        LinearLayout ll_cancle = (LinearLayout) view.findViewById(R.id.ll_no);
        ll_msg.setOnClickListener(new PopupLeaveMsgListener(this, context));
        ll_add_advice.setOnClickListener(new PopupAddAdviceListener(this, context));
        ll_cancle.setOnClickListener(new PopupCancelListener(this, context));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // The background drawable together with focusable and outside-touchable lets a touch
        // outside the content, or the back key, dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Size, background and content are all configured before showAsDropDown, because the
        // window is shown using the settings in place at that call.
        this.setContentView(view);
        showAsDropDown(parent);
    }

}
