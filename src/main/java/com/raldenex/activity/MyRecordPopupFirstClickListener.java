/*
 * Camera button of the photo popup: asks the popup's activity to open the camera, then dismisses
 * the popup.
 */
package com.raldenex.activity;

import android.view.View;

class MyRecordPopupFirstClickListener implements View.OnClickListener {
    MyRecordPopupFirstClickListener(MyRecordPhotoPopupWindow popup, MyREcordActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    final MyRecordPhotoPopupWindow popup;
    final MyREcordActivity activity;

    @Override
    public void onClick(View v) {
        // openCamera() is called before dismiss(), so the camera request is made while the popup
        // is still showing.
        this.popup.activity.openCamera();
        this.popup.dismiss();
    }
}
