/*
 * Builds the head photo upload request from the activity's doctorId and the given bitmap and posts
 * it as JSON. MyRecordUploadHeadResponseListener handles the reply.
 */
package com.raldenex.activity;

import android.graphics.Bitmap;

import com.raldenex.pifubao.BitmapUtil;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class MyRecordUploadHeadRunnable implements Runnable {
    MyRecordUploadHeadRunnable(MyREcordActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    final MyREcordActivity activity;
    final Bitmap bitmap;

    @Override
    public void run() {
        Map<String, String> jsonparams = new HashMap<>();
        jsonparams.put("userType", "2");
        jsonparams.put("uid", this.activity.doctorId);
        // The bitmap travels inside the JSON as the string returned by BitmapUtil.bitmapToString.
        // oldName is the current time in milliseconds plus ".jpg", such as 1234567890123.jpg.
        jsonparams.put("photoStream", BitmapUtil.bitmapToString(this.bitmap));
        jsonparams.put("oldName", System.currentTimeMillis() + ".jpg");
        JSONObject jsonObject = new JSONObject(jsonparams);

        Logger.logErrorWithTag(this.activity.className, "uploadobj++" + jsonObject.toString());
        HttpHelper.postRequest(this.activity, "http://api.service.example/YCYL/app/photo/head", "", jsonObject,
                new MyRecordUploadHeadResponseListener(this, this.activity, ResultCallback.successListener, ResultCallback.errorListener));
    }

}
