/*
 * Handles the reply to a bank-list request for BindingCardActivity. A reply is parsed with Gson
 * into BankInfoReMsg; on success the activity's parallel bankIds and bankNames lists are refilled
 * and its bank dialog is opened. Both outcomes dismiss the loading dialog, and a network error
 * shows nothing else.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.raldenex.bean.BankInfo;
import com.raldenex.bean.BankInfoReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;

import java.util.List;

import org.json.JSONObject;

class BankListCallback extends ResultCallback {

    final BindingCardActivity activity;

    BankListCallback(BindingCardActivity activity, Context context, Listener<JSONObject> errorListener, ErrorListener responseSuccessListener) {
        super(context, errorListener, responseSuccessListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "result==" + result.toString());
        Gson gson = new Gson();
        BankInfoReMsg reMsg = gson.fromJson(result.toString(), BankInfoReMsg.class);
        // Status is compared as an int here; any status but 1, or a null data list, leaves both
        // lists untouched and opens no dialog.
        if (1 == reMsg.getStatus()) {
            List<BankInfo> bankInfos = reMsg.getData();
            if (null != bankInfos) {
                // Both lists are cleared together and filled in the same order, so index i names
                // the same bank in each, which BankPickListener depends on.
                activity.bankIds.clear();
                activity.bankNames.clear();
                for (int i = 0; i < bankInfos.size(); i++) {
                    activity.bankIds.add(bankInfos.get(i).getId());
                    // Example: bank name "A" with short name "B" is listed as "A(B)".
                    activity.bankNames.add(bankInfos.get(i).getBank_name() + "(" + bankInfos.get(i).getShort_name() + ")");
                }
                activity.showBankDialog();
            }
        }
    }
}
