/*
 * Volley callback for DoctorOptionFragment.deleteOption. Both handlers first close the loading
 * dialog that deleteOption opened. A reply parsed as BaseResponse with status 1 toasts success,
 * resets pageNo to 1, clears the adapter and calls requestOptions for the first page; any other
 * status toasts the server message.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.response.BaseResponse;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

class DeleteOptionListener extends ResultCallback {

    final DoctorOptionFragment owner;

    DeleteOptionListener(DoctorOptionFragment dOF, Context cxt, com.android.volley.Response.Listener<JSONObject> successListener,
                                com.android.volley.Response.ErrorListener errorListener) {
        super(cxt, successListener, errorListener);
        owner = dOF;
    }

    @Override
    public void onError(VolleyError volleyError) {
        // The loading dialog is shown before the request is sent, so each outcome has to dismiss
        // it or it stays on screen.
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(owner.getActivity(), "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        // 请求结束,关闭loading
        LoadingDialog.dismissLoading();

        Logger.logErrorWithTag(owner.tag, "delresult===" + jsonObject.toString());

        BaseResponse response = new Gson()
                .fromJson(jsonObject.toString(), BaseResponse.class);

        if (1 == response.getStatus()) {
            ToastUtils.showToast(owner.getActivity(), "删除成功");
            owner.pageNo = 1;
            // The adapter is cleared before requestOptions because OptionListListener appends the
            // new page with addAll rather than replacing rows.
            owner.mAdapter.clear();
            owner.requestOptions();
        } else {
            ToastUtils.showToast(owner.getActivity(), "删除失败," + response.getMsg());
        }
    }
}
