/*
 * Writes the time chosen on a TimePicker's hour and minute wheels into the target text view as
 * "HH:MM" and closes the popup.
 */
package com.raldenex.pifubao;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import kankan.wheel.widget.WheelView;

class ConfirmClickListener implements View.OnClickListener {

    final TimePicker picker;
    final TextView target ;
    final WheelView hourWheel ;
    final WheelView minuteWheel;
    final PopupWindow window;

    ConfirmClickListener(TimePicker picker, TextView target, WheelView hourWheel, WheelView minuteWheel, PopupWindow window) {
        this.picker = picker;
        this.target = target;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.window = window;
    }

    public void onClick(View view) {
        // Wheel indexes map straight into the picker's padded arrays, so hour item 9 and minute
        // item 5 give "09:05"; the arrays must already be filled by show.
        this.target.setText(this.picker.hours[this.hourWheel.getCurrentItem()] + ":" + this.picker.minutes[this.minuteWheel.getCurrentItem()]);
        this.window.dismiss();
    }
}
