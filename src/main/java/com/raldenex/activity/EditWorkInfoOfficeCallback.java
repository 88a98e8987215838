/*
 * Result callback for EditWorkInfoActivity's office list request. With status "1" and data, it
 * stores each office through officeDao; code 222 also shows the names as options on officeText,
 * with code 333. Under code 111, after success or failure, a non-empty diseaseText leads on to
 * loadDiseases(111). This is the last step of the chain that EditWorkInfoHospitalCallback starts.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.OfficeInfo;
import com.raldenex.bean.OfficeReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.List;

import org.json.JSONObject;

class EditWorkInfoOfficeCallback extends ResultCallback {

	final EditWorkInfoActivity activity;
	final int requestCode;
	EditWorkInfoOfficeCallback(EditWorkInfoActivity activity,Context context, Listener<JSONObject> responseErrorListener,ErrorListener responseSuccessListener,int requestCode) {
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
		// Closed before parsing, so an exception in the parse below still leaves the dialog
		// dismissed.
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className,"offres+" + jsonObject.toString());
		/*
		 * 解析json获得数据
		 */
		OfficeReturnMsg officeReturnMsg = new Gson().fromJson(jsonObject.toString(), OfficeReturnMsg.class);
		if("1".equals(officeReturnMsg.getStatus()) && officeReturnMsg.getData() != null){
			List<OfficeInfo> data = officeReturnMsg.getData();
			// Sized to the data, so an empty list gives an empty option array under code 222.
			String[] datas = new String[data.size()];
			for(int i=0;i<data.size();i++){
				datas[i] = data.get(i).getOfficeName();
				activity.officeDao.saveOfficeInfo(data.get(i));
			}
			if(requestCode == 222){
				activity.popupHelper.showOptions(datas, activity.officeText, 1, 1, 333);
			}
		}else{
			ToastUtils.showToast(activity, "科室数据读取异常，请稍候重试");
		}
		if(requestCode==111 && !TextUtils.isEmpty(activity.diseaseText.getText().toString())){
			activity.loadDiseases(111);
		}
	}

}
