/*
 * List adapter for DoctorOptionFragment that binds each DoctorOptionBean's template name and
 * detail text into the item layout's two text views; it holds the owner reference but does not use
 * it while binding.
 */
package com.raldenex.doctor;

import android.content.Context;

import com.raldenex.adapter.base.LayoutListAdapter;
import com.raldenex.adapter.base.ViewHolder;
import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.R;

class OptionAdapter extends LayoutListAdapter<DoctorOptionBean> {

    final DoctorOptionFragment owner;

    OptionAdapter(DoctorOptionFragment daf, Context context, int resource) {
        super(context, resource);
        owner = daf;
    }

    @Override
    protected void bindViewHolder(ViewHolder viewHolder, DoctorOptionBean item) {

        viewHolder.setText2(R.id.doctor_opinion_temp_name,
                item.getTempName());

        viewHolder.setText2(R.id.doc_lv_suggest,
                item.getDetail());
    }
}
