/*
 * Click handler for a patient row's more button; the screen it opens depends on the bound
 * patient's order type. Orders of type "1" open ConsultDetailActivity, but only when the stored
 * list status is "1". Any other type resets the "isfirstandsucceed" preference to 0 and opens
 * VideoListActivity with the order id and photo path.
 */
package com.raldenex.doctor;

import android.content.Intent;
import android.view.View;

import com.raldenex.activity.ConsultDetailActivity;
import com.raldenex.activity.VideoListActivity;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.util.PrefsHelper;

class PatientItemClickListener implements View.OnClickListener
{
    final PatientListAdapter adapter;
    final MyPatientInfo patient;
    
    PatientItemClickListener(PatientListAdapter adapter, MyPatientInfo patient)
    {
        this.adapter = adapter;
        this.patient = patient;
    }
    
    @Override
    public void onClick(View view)
    {
        if("1".equals(this.patient.getOrderType()))
        {
            // With status "2", which the second tab sets, a type "1" click does nothing.
            if("1".equals(PrefsHelper.getString2(this.adapter.fragment.activity, this.adapter.fragment.statusKey)))
            {
                Intent intent = new Intent(this.adapter.fragment.activity, ConsultDetailActivity.class);
                // The action is set on the patient object itself before it goes into the "data"
                // extra, so the row's bound object also holds "0" afterwards.
                this.patient.setAction("0");
                intent.putExtra("data", this.patient);
                this.adapter.fragment.activity.startActivity(intent);
            }
        }
        else
        {
            PrefsHelper.putInt(this.adapter.fragment.activity, "isfirstandsucceed", 0);
            Intent intent = new Intent(this.adapter.fragment.activity, VideoListActivity.class);
            intent.putExtra("orderId", this.patient.getOrderId());
            intent.putExtra("head_path", this.patient.getPatientPhoto());
            this.adapter.fragment.activity.startActivity(intent);
        }
    }
}
