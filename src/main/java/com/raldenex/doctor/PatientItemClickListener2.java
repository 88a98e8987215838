/*
 * Click handler for one patient row, bound to that row's MyPatientInfo. When the preference stored
 * under the fragment's statusKey equals "2", it opens patient details with the order id, photo
 * path and age. Otherwise only orders of type "1" open a consultation detail screen, and other
 * orders do nothing.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.raldenex.activity.ConsultDetailActivity;
import com.raldenex.activity.PatientDetailActivity;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.util.PrefsHelper;

class PatientItemClickListener2 implements OnClickListener {
    final MyPatientInfo patientInfo;
    final PatientListAdapter owner;

    PatientItemClickListener2(PatientListAdapter adapter, MyPatientInfo patientInfo) {
        this.owner = adapter;
        this.patientInfo = patientInfo;
    }

    @Override
    public void onClick(View v) {
        if ("2".equals(PrefsHelper.getString2(this.owner.fragment.activity, this.owner.fragment.statusKey))) {
            Intent intent = new Intent(this.owner.fragment.activity, PatientDetailActivity.class);
            intent.putExtra("orderId", this.patientInfo.getOrderId());
            intent.putExtra("head_path", this.patientInfo.getPatientPhoto());
            intent.putExtra("age", this.patientInfo.getPatientAge());
            this.owner.fragment.activity.startActivity(intent);
        } else if ("1".equals(this.patientInfo.getOrderType())) {
            Intent intent2 = new Intent(this.owner.fragment.activity, ConsultDetailActivity.class);
            // This changes the MyPatientInfo object passed to the constructor, not only the intent
            // extra.
            this.patientInfo.setAction("0");
            intent2.putExtra("data", this.patientInfo);
            this.owner.fragment.activity.startActivity(intent2);
        }
    }
}
