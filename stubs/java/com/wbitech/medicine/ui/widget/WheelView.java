package com.wbitech.medicine.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for android-wheel's WheelView in its second API (setViewAdapter, change listeners; no
 * registry serves android-wheel): the same wheel as kankan.wheel.widget.WheelView, fed by an
 * adapter NumericWheelAdapter and telling listeners OnWheelChangedListener of changes.
 */
public class WheelView extends kankan.wheel.widget.WheelView {

    private NumericWheelAdapter viewAdapter;
    private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        viewAdapter = adapter;
        showItems();
    }

    /** Adds a change listener. */
    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    /** The wheel turns at once; animated is accepted for the callers' sake. */
    public void setCurrentItem(int index, boolean animated) {
        setCurrentItem(index);
    }

    @Override
    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return viewAdapter.getItemText(index);
    }

    @Override
    protected void configure(TextView view) {
        viewAdapter.configureTextView(view);
    }

    @Override
    protected void onChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
