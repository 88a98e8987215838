/*
 * "Leave message" row of the consult popup: it dismisses the popup and starts LeaveMsgActivity
 * with the current patient's order id and name in the "orderId" and "name" extras. It does not
 * wait for a result.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class PopupLeaveMsgListener implements View.OnClickListener {

    final ConsultDetailActivity activity;
    final ConsultMorePopupWindow popup;

    PopupLeaveMsgListener(ConsultMorePopupWindow popup, ConsultDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(popup.activity, LeaveMsgActivity.class);
        popup.dismiss();
        intent.putExtra("orderId", popup.activity.patientInfo.getOrderId());
        intent.putExtra("name", popup.activity.patientInfo.getPatientName());
        popup.activity.startActivity(intent);
    }
}
