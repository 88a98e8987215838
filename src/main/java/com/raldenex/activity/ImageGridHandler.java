/*
 * Shows a toast about the maximum number of images when a message with what 0 arrives. The limit
 * named depends on which screen name is stored under "whichActivity" in preferences.
 */
package com.raldenex.activity;

import android.os.Handler;
import android.os.Message;

import com.raldenex.util.PrefsHelper;
import com.raldenex.util.ToastUtils;

/**
 * Handles "max reached" messages: warns user about limit.
 */
class ImageGridHandler extends Handler {

    final ImageGridActivity activity;

    ImageGridHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Each branch reads the preference again. A stored name that matches none of the
                // four leaves no toast, and messages with other what values are ignored.
                if (PrefsHelper.getString2(activity, "whichActivity").equals("VideoChitchatActivity")) {
                    ToastUtils.showToast(activity.getApplicationContext(), "最多只能选取9张图片");
                } else if (PrefsHelper.getString2(activity, "whichActivity").equals("ConfirmActivity")) {
                    ToastUtils.showToast(activity.getApplicationContext(), "最多只能选取4张图片");
                } else if (PrefsHelper.getString2(activity, "whichActivity").equals("MyREcordActivity")) {
                    ToastUtils.showToast(activity.getApplicationContext(), "最多只能选取1张图片");
                } else if (PrefsHelper.getString2(activity, "whichActivity").equals("RepubDissActivity")) {
                    ToastUtils.showToast(activity.getApplicationContext(), "最多只能选取20张图片");
                }
                break;
        }
    }
}
