package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

/**
 * "Add advice" row of the consult popup: it dismisses the popup and opens AddDoctorAdviceActivity
 * for a result, with request code 2. It passes the patient's order id and name as "orderId" and
 * "name".
 */
class PopupAddAdviceListener implements View.OnClickListener {

    final ConsultDetailActivity activity;
    final ConsultMorePopupWindow popup;

    PopupAddAdviceListener(ConsultMorePopupWindow popup, ConsultDetailActivity activity) {
        this.popup = popup;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
        Intent intent = new Intent(popup.activity, AddDoctorAdviceActivity.class);
        intent.putExtra("orderId", popup.activity.patientInfo.getOrderId());
        intent.putExtra("name", popup.activity.patientInfo.getPatientName());
        popup.activity.startActivityForResult(intent, 2);
    }
}
