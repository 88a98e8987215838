/*
 * Handles the reply listing the user's bank cards for GainCashActivity, and closes the loading
 * dialog on either outcome. On status 1 the first card is stored in the activity's bankCard field.
 * The right button, card label and amount hint then show that card. With no card stored, the
 * screen shows the unbound state and opens the bind-card dialog.
 */
package com.raldenex.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.google.gson.Gson;
import com.raldenex.bean.BankCardReMsg;
import com.raldenex.pifubao.ResultCallback;
import com.raldenex.util.LoadingDialog;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

import org.json.JSONObject;

/**
 * Volley success/failure callbacks for loading bank cards in {@link GainCashActivity}.
 */
class BankCardListener extends ResultCallback {

    final GainCashActivity activity;

    BankCardListener(GainCashActivity activity, Context context,
                      Listener<JSONObject> errorListener,
                      ErrorListener successListener) {
        super(context, errorListener, successListener);
        this.activity = activity;
    }

    @Override
    public void onError(VolleyError error) {
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(activity, "连接服务器异常");
    }

    @Override
    public void onSuccess(JSONObject result) {
        LoadingDialog.dismissLoading();
        Logger.logErrorWithTag(activity.className, "result==" + result.toString());
        BankCardReMsg reMsg = new Gson().fromJson(result.toString(), BankCardReMsg.class);
        // A status other than 1, or a null data list, leaves the screen unchanged.
        if (1 == reMsg.getStatus() && reMsg.getData() != null) {
            // bankCard is only overwritten by a non-empty list, so an empty list keeps any card
            // set by an earlier reply.
            if (reMsg.getData().size() > 0) {
                activity.bankCard = reMsg.getData().get(0);
            }
            if (activity.bankCard != null) {
                activity.rightButton.setBackgroundResource(R.drawable.ic_dutyonn);
                // The label is the bank name plus the last four characters of card_no. For
                // example, a card_no ending in 6789 gives "Name(6789)".
                activity.cardInfoText.setText(activity.bankCard.getBank_name() + "(" + activity.bankCard.getCard_no().substring(activity.bankCard.getCard_no().length() - 4) + ")");
                activity.amountEdit.setHint("单次最多提现" + activity.bankCard.getMax_quota());
            } else {
                activity.rightButton.setBackgroundResource(R.drawable.ic_duty_noen);
                activity.cardInfoText.setText("您还未绑定银行卡，请先绑定银行卡");
                activity.showBindCardDialog();
            }
        }
    }
}
