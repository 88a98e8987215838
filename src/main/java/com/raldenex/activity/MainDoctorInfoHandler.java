/*
 * Fills the main screen's doctor header from a doctor-info response. On status "1" it saves the
 * record through dbHelper and shows the name with job title. It also shows the hospital followed
 * by office names and loads the avatar photo. Any other status is ignored without a message, and
 * network errors show a toast.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.bean.OfficeInfo;
import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class MainDoctorInfoHandler extends ResultCallback {

    final MainActivity activity;

    MainDoctorInfoHandler(MainActivity activity, Context context, com.android.volley.Response.Listener<JSONObject> errorListener, com.android.volley.Response.ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        ToastUtils.showToast(this.activity, "服务器连接异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        Logger.logErrorWithTag(this.activity.className, "perresult++" + result.toString());
        Gson p = new Gson();
        DoctorInfoBase info = p.fromJson(result.toString(), DoctorInfoBase.class);
        if ("1".equals(info.getStatus())) {
            if (info != null) {
                this.activity.dbHelper.saveDoctorInfo(info);
                // Name "A" with title "B" shows "A B"; with no title it shows "A ".
                if (TextUtils.isEmpty(info.getJobTitleName())) {
                    this.activity.nameText.setText(info.getName() + " ");
                } else {
                    this.activity.nameText.setText(info.getName() + " " + info.getJobTitleName());
                }
                List officesList = info.getOffices();
                StringBuffer buff = new StringBuffer();
                if (officesList != null && officesList.size() > 0) {
                    // Each office name is followed by a space, so offices X and Y add "X Y " after
                    // the hospital. A null or empty list leaves only the hospital and a space.
                    for (int i = 0; i < officesList.size(); i++) {
                        buff.append(((OfficeInfo) officesList.get(i)).getOfficeName() + " ");
                    }
                }
                this.activity.levelText.setText(info.getHospitalName() + " " + buff.toString());
            }
            // Sex "0" passes the female default as the first image argument. Any other value
            // passes the male default for both image arguments.
            if ("0".equals(info.getSex())) {
                // The photo path is appended to a fixed server base address.
                HttpHelper.loadImage("http://api.clinic.example/YCYL/" + info.getPhotoPath(), this.activity.avatarImage, R.drawable.default_doctor_female, R.drawable.default_doctor_male);
            } else {
                HttpHelper.loadImage("http://api.clinic.example/YCYL/" + info.getPhotoPath(), this.activity.avatarImage, R.drawable.default_doctor_male, R.drawable.default_doctor_male);
            }
        }
    }
}
