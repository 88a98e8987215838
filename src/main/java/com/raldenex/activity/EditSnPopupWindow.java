/*
 * Full-screen popup for EditSnActivity that offers three choices: camera, photo picking and
 * cancel. The constructor builds and shows the window in one pass. It inflates the layout, starts
 * a slide-in animation on the inner panel, and sizes and configures the window. It then shows the
 * window at the bottom of the given parent view. Finally it hooks each button to a listener class
 * that holds this window and reaches the activity through its activity field.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class EditSnPopupWindow extends PopupWindow {

		/**
		 * Read by the three button listeners to reach the owning activity.
		 */
		final EditSnActivity activity;
		@SuppressWarnings("deprecation")
		public EditSnPopupWindow(final EditSnActivity activity,Context context,View parent) {
			super();
			this.activity = activity;
			View view = View.inflate(context , R.layout.sn_edit_popwindow, null);
			final LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
			Animation ani=AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2);
			ll_popup.startAnimation(ani);
			
			setWidth(LayoutParams.FILL_PARENT);
			setHeight(LayoutParams.FILL_PARENT);
			setBackgroundDrawable(new BitmapDrawable());
			setFocusable(true);
			setOutsideTouchable(true);
			setContentView(view);
			// The content view must be set before this call, because the window shows whatever
			// content it has at that moment.
			showAtLocation(parent, Gravity.BOTTOM , 0, 0);
			
			Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);		 
			Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
			Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
			bt1.setOnClickListener(new EditSnPopupOkListener(EditSnPopupWindow.this,activity));
			bt2.setOnClickListener(new EditSnPopupStartTestPicListener(EditSnPopupWindow.this,activity));
			bt3.setOnClickListener(new EditSnPopupDismissListener(EditSnPopupWindow.this,activity));
		
	}
}
