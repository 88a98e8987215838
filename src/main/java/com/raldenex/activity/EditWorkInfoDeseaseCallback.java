/*
 * Result callback for EditWorkInfoActivity's disease list request. On status "1" it flattens the
 * list inside each returned DeseaseClassify into one list of DeseaseInfo and stores each entry
 * through activity.diseaseDao. Only for request code 222 does it also show the names as options
 * bound to diseaseText, with code 555. Other codes, such as the 111 that
 * EditWorkInfoOfficeCallback passes, only store the data.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.DeseaseClassify;
import com.raldenex.bean.DeseaseInfo;
import com.raldenex.bean.DeseaseReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class EditWorkInfoDeseaseCallback extends ResultCallback {

	final EditWorkInfoActivity activity;
	final int requestCode;
	EditWorkInfoDeseaseCallback(EditWorkInfoActivity activity, Context context, Listener<JSONObject> responseErrorListener,
			ErrorListener responseSuccessListener,int requestCode) {
		super(context, responseErrorListener, responseSuccessListener);
		this.activity = activity;
		this.requestCode = requestCode;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "疾病数据读取出现问题");
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// Closed before parsing, so the dialog goes away whatever the reply holds.
		LoadingDialog.dismissLoading();
		/*
		 * 解析disease
		 */
		DeseaseReturnMsg deseReturnMsg = new Gson().fromJson(jsonObject.toString(), DeseaseReturnMsg.class);
		Logger.logErrorWithTag(activity.className,"dis++" + jsonObject.toString());
		if("1".equals(deseReturnMsg.getStatus())){
			List<DeseaseInfo> pidList = new ArrayList<DeseaseInfo>();
			if(deseReturnMsg!= null){
				if(deseReturnMsg.getData()!= null && deseReturnMsg.getData().size()>0){
					for(int i=0;i<deseReturnMsg.getData().size();i++){
						// Example: two classes holding 3 and 2 diseases give a list of 5, kept in
						// class order.
						pidList.addAll(((DeseaseClassify) deseReturnMsg.getData().get(i)).getList());
					}
				}
				if(pidList.size()>0 && pidList!= null){
					for(int i=0;i<pidList.size();i++){
						//将疾病信息插入本地数据库
						activity.diseaseDao.insert(pidList.get(i));
					}
					if(requestCode == 222){
						// Names keep list order, so option i matches pidList entry i.
						String[] datas = new String[pidList.size()];
						for(int i=0;i<pidList.size();i++){
							datas[i] = pidList.get(i).getName();
						}
						activity.popupHelper.showOptions(datas, activity.diseaseText, 1, 1, 555);
					}
				}
			}
		}else{
			ToastUtils.showToast(activity, "疾病数据读取出现问题");
		}
	}

}
