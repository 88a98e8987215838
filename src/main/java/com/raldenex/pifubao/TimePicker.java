/*
 * Shows an hour-and-minute wheel popup at the bottom of the anchor's window. show fills the
 * zero-padded hour and minute arrays, wires both wheels to them, and hands the arrays to
 * ConfirmClickListener, which writes "HH:MM" into the target; DismissClickListener handles cancel.
 * Each call builds a fresh window.
 */
package com.raldenex.pifubao;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kankan.wheel.widget.ArrayWheelAdapter;
import kankan.wheel.widget.WheelView;

public class TimePicker {
	private Context context;
	private View anchor;
	String[] hours;
	
	String[] minutes;
	public TimePicker(Context context, View anchor) {
		super();
		this.context = context;
		this.anchor = anchor;
	}
	private void fillTimeValues(){
		// Two-digit labels: 0..23 become "00".."23" and 0..59 become "00".."59", so a wheel's
		// index equals its numeric value.
		hours = new String[24];
		for (int i = 0; i < hours.length; i++) {
			if (i < 10) {
				hours[i] = "0" + i;
			} else {
				hours[i] = "" + i;
			}
		}

		minutes = new String[60];
		for (int i = 0; i < minutes.length; i++) {
			if (i < 10) {
				minutes[i] = "0" + i;
			} else {
				minutes[i] = "" + i;
			}

		}
	}
	public void show(final TextView target) {
		fillTimeValues();
		final PopupWindow window = new PopupWindow(context);
		// The context must be an Activity for this cast.
		View view = ((Activity)context).getLayoutInflater().inflate(R.layout.datetime_loop_wheel, null);
		LinearLayout container = (LinearLayout)view.findViewById(R.id.wheel_container);
		final WheelView hours = (WheelView)view.findViewById(R.id.hour);
		final WheelView mins = (WheelView)view.findViewById(R.id.min);
		hours.setVisibleItems(5);
		// The local WheelView named hours shadows the field, so this.hours is needed to reach the
		// string array.
		hours.setAdapter(new ArrayWheelAdapter<String>(this.hours));
		hours.setCyclic(true);

		mins.setVisibleItems(5);
		mins.setAdapter(new ArrayWheelAdapter<String>(this.minutes));
		mins.setCyclic(true);

		Button cancel = (Button)view.findViewById(R.id.wheel_cancel);
		Button confirm = (Button)view.findViewById(R.id.wheel_confirm);
		cancel.setOnClickListener(new DismissClickListener(this, window));
		confirm.setOnClickListener(new ConfirmClickListener(this, target, hours, mins, window));
		window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable lets the PopupWindow handle outside touches, which together with
		// setOutsideTouchable dismisses the popup on a tap elsewhere.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setFocusable(true);
		window.setOutsideTouchable(true);
		window.setContentView(view);
		Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.bottom_showup_anim);
		container.startAnimation(showAnim);
		
		window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);

	}
}
