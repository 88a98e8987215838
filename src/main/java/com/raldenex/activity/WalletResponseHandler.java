/*
 * Fills the wallet page from the server reply. Both outcomes close the loading dialog first.
 * Status "1" shows the balance, monthly income, income and expense from the first data entry;
 * other statuses and network errors only show a toast.
 */
package com.raldenex.activity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.MyWalletInfo;
import com.raldenex.bean.MyWalletReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class WalletResponseHandler extends ResultCallback {
	MyWalletActivity activity;
	
	WalletResponseHandler(MyWalletActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
		super(context, errorListener, responseSuccessListener);
		this.activity = activity;
	}

	@Override
	public void onError(VolleyError arg0) {
		LoadingDialog.dismissLoading();
		ToastUtils.showToast(activity, "连接服务器异常");

	}

	@Override
	public void onSuccess(JSONObject response) {
		LoadingDialog.dismissLoading();
		Logger.logErrorWithTag(activity.className, "==" + response.toString());
		MyWalletReMsg msg = new Gson().fromJson(response.toString(), MyWalletReMsg.class);
		if ("1".equals(msg.getStatus())) {
			// Only the first element of the data list is read.
			MyWalletInfo info = msg.getData().get(0);
			// If any of the four amounts is null or empty, the method returns before touching a
			// view, so the page keeps its earlier values rather than showing a partial update.
			if (TextUtils.isEmpty(info.getIncomeTotleMoney())
					|| TextUtils.isEmpty(info.getSpMoney())
					|| TextUtils.isEmpty(info.getTotleMoney())
					|| TextUtils.isEmpty(info.getTwMoney())) {
				return;
			}
			// Only the balance must parse as a float; the other amounts are shown as raw strings.
			// beginRise runs after all fields are set.
			activity.balanceView.setNumber(Float.parseFloat(info.getTotleMoney()));
			activity.monthIncomeView.setText(info.getIncomeTotleMoney());
			activity.incomeView.setText(info.getTwMoney());
			activity.expenseView.setText(info.getSpMoney());
			activity.balanceView.beginRise();
		} else {
			ToastUtils.showToast(activity.getApplicationContext(), "读取数据错误");
		}
	}
}
