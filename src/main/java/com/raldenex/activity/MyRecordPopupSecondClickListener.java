/*
 * Photo library button of the photo popup: a click starts TestPicActivity, records an upload flag
 * and closes the popup.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

import com.raldenex.util.PrefsHelper;

class MyRecordPopupSecondClickListener implements View.OnClickListener {
    MyRecordPopupSecondClickListener(MyRecordPhotoPopupWindow popup, MyREcordActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    final MyRecordPhotoPopupWindow popup;
    final MyREcordActivity activity;

    @Override
    public void onClick(View v) {
        // 调用照片选择功能
        Intent intent = new Intent(this.popup.activity,
                TestPicActivity.class);
        this.popup.activity.startActivity(intent);
        // The boolean preference stored under the activity's isUploadKey is set to true right
        // after the picker is started and before the popup closes.
        PrefsHelper.putBoolean(this.popup.activity, this.popup.activity.isUploadKey, true);
        this.popup.dismiss();
    }
}
