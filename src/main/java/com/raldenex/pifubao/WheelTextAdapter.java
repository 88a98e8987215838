/*
 * Numeric wheel adapter for DatePickerPopup that shows min..max as size-24 sans-serif text.
 */
package com.raldenex.pifubao;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

class WheelTextAdapter extends com.wbitech.medicine.ui.widget.NumericWheelAdapter {

    final DatePickerPopup picker;

    /**
     * Last index passed to getItemText, which is the last item whose text was asked for and not
     * necessarily the selected one.
     */
    int currentIndex;

    int defaultIndex;

    public WheelTextAdapter(DatePickerPopup picker, Context context,int min,int max,int defIndex) {
        super(context, min, max);
        this.picker = picker;
        this.defaultIndex=defIndex;
        this.setTextSize(24);
    }

    @Override
    public CharSequence getItemText(int index) {
        // 记录当前显示的索引
        currentIndex=index;
        return super.getItemText(index);
    }
    @Override
    protected void configureTextView(TextView view) {
        super.configureTextView(view);
        view.setTypeface(Typeface.SANS_SERIF);
    }

}
