/*
 * Handles the medicine search reply for RecipeActivity. It closes the loading dialog, parses the
 * reply into MdReturnMsg and, on status "1", replaces medicineData with the returned list and
 * refreshes medicineAdapter. An empty result keeps the list visible and shows the manual-add
 * layout, with a hint naming the trimmed search text; that text is also stored in medicineName. A
 * non-empty result hides the layout.
 */
package com.raldenex.activity;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.MdReturnMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class RecipeSearchListener extends ResultCallback {

	final RecipeActivity activity;

	RecipeSearchListener(RecipeActivity activity,Context ctx,
                         com.android.volley.Response.Listener<JSONObject> responseError, com.android.volley.Response.ErrorListener responseSuccess) {

		super(ctx, responseError, responseSuccess);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError volleyError) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");
	}

	@Override
	public void onSuccess(JSONObject result) {
		  LoadingDialog.dismissLoading();
		  Logger.logErrorWithTag(activity.className,result.toString());
		  MdReturnMsg returnMsg = new Gson().fromJson(result.toString(),MdReturnMsg.class);
		  if("1".equals(returnMsg.getStatus())){
              activity.medicineData.clear();
			  activity.medicineData = returnMsg.getData();
			  // size() is called on the returned list, so this branch needs the reply's data to be
			  // present.
			  if(activity.medicineData.size() == 0){
				  activity.medicineListView.setVisibility(View.VISIBLE);
				  activity.addLayout.setVisibility(View.VISIBLE);
				  // The search text is trimmed before it is stored and quoted in the hint.
				  activity.medicineName = activity.searchEdit.getText().toString().trim();
				  activity.hintView.setText("搜索不到“"+activity.medicineName+"”，是否需要手动添加?");				  
			  }else{
				  activity.medicineListView.setVisibility(View.VISIBLE);
				  activity.addLayout.setVisibility(View.GONE);
			  }

              Logger.logErrorWithTag(activity.className,activity.medicineData.toString());
              activity.medicineAdapter.notifyDataSetChanged();

		  }else{
			  // Any other status leaves medicineData and the views as they were.
			  ToastUtils.showToast(activity, "服务器获取数据异常");
		  }
	}
}
