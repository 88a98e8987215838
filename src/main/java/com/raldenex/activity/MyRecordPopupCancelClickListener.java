/*
 * Cancel button of the photo popup: a click dismisses the popup window and starts neither the
 * camera nor the picker.
 */
package com.raldenex.activity;

import android.view.View;

class MyRecordPopupCancelClickListener implements View.OnClickListener {
    MyRecordPopupCancelClickListener(MyRecordPhotoPopupWindow popup, MyREcordActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    final MyRecordPhotoPopupWindow popup;
    final MyREcordActivity activity;

    @Override
    public void onClick(View v) {
        this.popup.dismiss();
    }
}
