/*
 * Shared by the year, month and day wheels of a DatePickerPopup; any change recomputes the day
 * range and the date string through updateDate.
 */
package com.raldenex.pifubao;

import com.wbitech.medicine.ui.widget.WheelView;

class WheelChangeListener implements com.wbitech.medicine.ui.widget.OnWheelChangedListener {

    final DatePickerPopup picker;

    WheelChangeListener(DatePickerPopup picker){
        super();
        this.picker = picker;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        picker.updateDate(picker.yearWheel, picker.monthWheel, picker.dayWheel);
    }

}
