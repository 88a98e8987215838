package com.wbitech.medicine.ui.widget;

/**
 * Stand-in for android-wheel's OnWheelChangedListener (second API; no registry serves
 * android-wheel): onChanged(wheel, old, new) is called after the wheel's current item changed.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
