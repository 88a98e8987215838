/*
 * Result callback for EditWorkInfoActivity's degree list request. With status "1" and data, it
 * maps each WorkInfo to its item name in order and shows the options on degreeText with code 111.
 * Unlike the hospital, office and disease callbacks, it stores nothing through a DAO and takes no
 * request code.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.WorkInfo;
import com.raldenex.bean.WorkReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class EditWorkInfoWorkCallback extends ResultCallback {

	final EditWorkInfoActivity activity;
	EditWorkInfoWorkCallback(EditWorkInfoActivity activity ,Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		// The same toast is used for a network error and for a bad status, so the user sees one
		// message for both.
		ToastUtils.showToast(activity, "学历数据读取出现问题");
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		WorkReturnMsg returnMsg = new Gson().fromJson(jsonObject.toString(), WorkReturnMsg.class);
		// Both checks must pass; a status "1" reply with no data takes the failure branch.
		if("1".equals(returnMsg.getStatus()) && returnMsg.getData() != null){
			List<WorkInfo> data = returnMsg.getData();
			String[] datas = new String[data.size()];
			for(int i=0;i<data.size();i++){
				datas[i] = data.get(i).getItem_name();
			}
			activity.popupHelper.showOptions(datas, activity.degreeText, 0, 1, 111);
		}else{
			ToastUtils.showToast(activity, "学历数据读取出现问题");
		}
	}

}
