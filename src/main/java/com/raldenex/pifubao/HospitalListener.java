/*
 * Handles the hospital list request. Both outcomes close the loading dialog. A failure, or a reply
 * whose status is not "1" or has no data, shows a toast saying the hospital data could not be
 * read. On success the JSON is parsed with Gson, each hospital is saved through the DAO, the names
 * replace the popup's items and the list is refreshed.
 */
package com.raldenex.pifubao;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.HospitalReturnMsg;
import com.raldenex.bean.Hospital_info;
import com.raldenex.db.HospitalInfoDao;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class HospitalListener extends ResultCallback {

    final SelectPopupWindow activity;

    final HospitalInfoDao dao;

    HospitalListener(SelectPopupWindow popup, Context context, com.android.volley.Response.Listener<JSONObject> responseListener, com.android.volley.Response.ErrorListener errorListener, HospitalInfoDao dao) {
        super(context, responseListener, errorListener);
        this.activity = popup;
        this.dao = dao;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(this.activity.context, "医院数据读取出现问题");
    }

    @Override
    public void onSuccess(JSONObject response) {
        LoadingDialog.dismissLoading();
        Logger.logDebug(this.activity.tag, response.toString());
        Gson gson = new Gson();
        HospitalReturnMsg msg = (HospitalReturnMsg)gson.fromJson(response.toString(), HospitalReturnMsg.class);
        // Calling equals on the literal keeps a null status from throwing.
        if("1".equals(msg.getStatus()) && msg.getData() != null) {
            List<Hospital_info> data = msg.getData();
            String[] names = new String[data.size()];
            Logger.logDebug(this.activity.tag, data.toString());

            for(int i = 0; i < data.size(); ++i) {
                // names[i] lines up with the i-th record of the reply.
                names[i] = data.get(i).getName();
                this.dao.saveHospitalInfo(data.get(i));
            }

            // items is replaced before refreshSelection and notifyDataSetChanged, so both see the
            // new names; getCount reads items.length.
            this.activity.items = names;
            this.activity.refreshSelection();
            this.activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(this.activity.context, "医院数据读取出现问题");
        }

    }
}
