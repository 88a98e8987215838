/*
 * Result callback for EditWorkInfoActivity's hospital list request. With status "1" and data, it
 * stores each hospital through hospitalDao and collects the names; code 222 shows them as options
 * on hospitalText, also with code 222. Under code 111, whether the reply succeeded or not, a
 * non-empty officeText then leads to loadOffices with the current hospitalId. A prefilled form
 * therefore reloads hospital, office and disease data one after another.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.HospitalReturnMsg;
import com.raldenex.bean.Hospital_info;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class EditWorkInfoHospitalCallback extends ResultCallback {

	final EditWorkInfoActivity activity;
	final int requestCode;
	EditWorkInfoHospitalCallback(EditWorkInfoActivity activity,Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener,int requestCode) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Logger.logDebug(activity.className,"hos+++" + jsonObject.toString());
		HospitalReturnMsg hosReturnMsg = new Gson().fromJson(jsonObject.toString(), HospitalReturnMsg.class);
		// Both checks must pass; a status "1" reply with no data falls through to the failure
		// toast.
		if("1".equals(hosReturnMsg.getStatus()) && hosReturnMsg.getData() != null){
			List<Hospital_info> data = hosReturnMsg.getData();
			String[] datas = new String[data.size()];
			Logger.logDebug(activity.className, data.toString());
			for(int i=0;i<data.size();i++){
				datas[i] = data.get(i).getName();
				//本地插入数据
				activity.hospitalDao.saveHospitalInfo(data.get(i));
			}
			if(requestCode == 222){
				/*
				 * 弹出Popupwindow
				 */
				activity.popupHelper.showOptions(datas, activity.hospitalText, 0, 1, 222);
			}else if(!data.isEmpty()){
				// Any code other than 222 takes the first returned hospital's id, if any, as the selection.
				activity.hospitalId = data.get(0).getId();
			}
		}else{
			ToastUtils.showToast(activity, "医院数据读取失败，请稍候重试");
		}
		// Example: code 111, status "0" and officeText holding text give a toast, and
		// loadOffices(hospitalId, 111) still runs with the id set earlier.
		if(requestCode == 111 && !TextUtils.isEmpty(activity.officeText.getText().toString())){
			activity.loadOffices(activity.hospitalId,111);
		}
	}

}
