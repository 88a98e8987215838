/*
 * Builds a full-screen photo-source popup over ConfirmActivity and shows it at once, so
 * constructing an instance is enough to display it. The constructor hides the soft keyboard,
 * inflates pick_film_layout and animates its inner layout. It then sets up the window and shows it
 * at the bottom of parent. Finally it wires the take, select and cancel buttons to listeners that
 * reach the activity through this popup.
 */
package com.raldenex.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class ConfirmPickPopup extends PopupWindow {
	
	final ConfirmActivity activity;
	
	public ConfirmPickPopup(ConfirmActivity activity, Context context, View parent) {
		
		this.activity = activity;
		
		// The keyboard is hidden first, when some view holds focus.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(
				Context.INPUT_METHOD_SERVICE);
		View focused = activity.getCurrentFocus();
		// getCurrentFocus returns null when no view has focus; in that case there is no window
		// token to hide the keyboard from.
		if (focused != null) {
			imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
		
		View view = View.inflate(context, R.layout.pick_film_layout, null);
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_popupWindow);
		this.startPopWindowAnim(layout, context);
		
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		// A background drawable is set because PopupWindow needs one on older platform versions
		// for outside touches to dismiss a focusable, outside-touchable window.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);
		
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		
		Button bt_take_film = (Button) view.findViewById(R.id.bt_take_film);
		Button bt_select_film = (Button) view.findViewById(R.id.bt_select_film);
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		
		bt_take_film.setOnClickListener(new ConfirmPickCameraListener(this, activity));
		bt_select_film.setOnClickListener(new ConfirmPickAlbumListener(this, activity));
		bt_cancel.setOnClickListener(new ConfirmPickCancelListener(this, activity));
		
	}
	
	private void startPopWindowAnim(LinearLayout layout, Context context) {
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_item);
		layout.startAnimation(animation);
	}
	
}
