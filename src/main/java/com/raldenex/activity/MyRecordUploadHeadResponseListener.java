/*
 * Handles the head photo upload response for MyRecordUploadHeadRunnable, reaching the activity
 * through that task. An error or a status other than "1" shows a toast. Status "1" shows a success
 * toast and reloads the activity's ivPhoto from the returned photo path.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.UploadHeadReMsg;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class MyRecordUploadHeadResponseListener extends ResultCallback {
    MyRecordUploadHeadResponseListener(MyRecordUploadHeadRunnable uploadTask, Context context, com.android.volley.Response.Listener<JSONObject> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(context, listener, errorListener);
        this.uploadTask = uploadTask;
    }

    final MyRecordUploadHeadRunnable uploadTask;

    @Override
    public void onError(VolleyError error) {
        // Toasts here use the application context rather than the activity itself.
        ToastUtils
                .showToast(this.uploadTask.activity.getApplicationContext(), "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.logErrorWithTag(
                this.uploadTask.activity.className, "uploadresult++"
                        + response.toString());
        Gson gson = new Gson();
        UploadHeadReMsg msg = gson.fromJson(
                response.toString(), UploadHeadReMsg.class);
        // The status string is compared with "1", and the success toast is shown before the image
        // request starts.
        if (msg.getStatus().equals("1")) {
            ToastUtils
                    .showToast(this.uploadTask.activity.getApplicationContext(),
                            "修改成功");
            // 加载头像

            String imgUrl = "http://api.service.example/YCYL/" + msg.getPhotoUrl();
            // On success, the returned relative photo path is appended to the service base and
            // loaded into ivPhoto. The default portrait serves as both the placeholder and the
            // error image.
            HttpHelper.loadImage(imgUrl,
                    this.uploadTask.activity.ivPhoto,
                    R.drawable.personal_profile_picture,
                    R.drawable.personal_profile_picture);

        } else {
            // The server's msg is appended to the failure text, so the toast reads 修改失败 followed
            // by the server's reason.
            ToastUtils.showToast(
                    this.uploadTask.activity.getApplicationContext(),
                    "修改失败" + msg.getMsg());
        }
    }
}
