package com.wbitech.medicine.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for android-wheel's NumericWheelAdapter (second API; no registry serves
 * android-wheel): the numbers from min to max, each followed by a label, in item views of a
 * text size.
 */
public class NumericWheelAdapter {

    protected final Context context;
    private final int min;
    private final int max;
    private String label = "";
    private int textSize = 18;

    public NumericWheelAdapter(Context context, int min, int max) {
        this.context = context;
        this.min = min;
        this.max = max;
    }

    int getItemsCount() {
        return max - min + 1;
    }

    /** The item's text. */
    public CharSequence getItemText(int index) {
        return (min + index) + label;
    }

    /** Styles an item view. */
    protected void configureTextView(TextView view) {
        view.setTextSize(textSize);
        view.setGravity(Gravity.CENTER);
    }

    /** Text size in sp. */
    public void setTextSize(int size) {
        textSize = size;
    }

    /** Label after each number. */
    public void setLabel(String label) {
        this.label = label;
    }
}
