/*
 * Broadcast receiver that finishes its BaseOffPhotoActivity on any broadcast it gets, whatever the
 * intent carries.
 */
package com.raldenex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {

    final BaseOffPhotoActivity activity;

    FinishReceiver(BaseOffPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
