package com.wbitech.medicine.ui.widget;

/**
 * Stand-in for android-wheel's OnWheelChangedListener (second API; no registry serves
 * android-wheel): a(wheel, old, new) is called after the wheel's current item changed.
 */
public interface f {
    void a(WheelView wheel, int oldValue, int newValue);
}
