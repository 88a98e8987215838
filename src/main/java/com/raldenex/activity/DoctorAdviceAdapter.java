/*
 * Binds each doctor-advice template to one list row. The row shows the template title, disease
 * names and drug names joined with "、", and the opinion text. A rating bar shows the number of
 * voice entries. The constructor passes the context and row layout id to LayoutListAdapter.
 */
package com.raldenex.activity;

import android.content.Context;
import android.widget.RatingBar;

import com.raldenex.adapter.base.LayoutListAdapter;
import com.raldenex.adapter.base.ViewHolder;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.pifubao.R;

import java.util.List;

class DoctorAdviceAdapter extends LayoutListAdapter<DoctorAdviceBean> {
    final AddDoctorAdviceActivity activity;

    DoctorAdviceAdapter(AddDoctorAdviceActivity activity, Context mContext, int layoutResId) {
        super(mContext, layoutResId);
        this.activity = activity;
    }

    @Override
    protected void bindViewHolder(ViewHolder holder, DoctorAdviceBean item) {
        holder.setText2(R.id.textview_doctor_advice_title, item.getTemplateName());
        List<DoctorDiseases> disaseList = item.getDiseases();
        List<DoctorDrugs> drugList = item.getDrugs();
        StringBuffer disaseBuffer = new StringBuffer();
        StringBuffer drugBuffer = new StringBuffer();
        List<DoctorVoice> voiceList = item.getVoice();
        // A null or empty list leaves the buffer empty, so the disease view still gets an empty
        // string. For names A, B, C the separator goes only before items after the first, giving
        // "A、B、C" with no leading or trailing mark.
        if (disaseList != null && disaseList.size() > 0) {
            int size = disaseList.size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    disaseBuffer.append(disaseList.get(i).getDiseaseName());
                } else {
                    disaseBuffer.append("、").append(disaseList.get(i).getDiseaseName());
                }
            }
        }
        holder.setText2(R.id.textview_disease, disaseBuffer.toString());
        // Drug names are joined the same way; a single drug yields just its name.
        if (drugList != null && drugList.size() > 0) {
            int drugSize = drugList.size();
            for (int i2 = 0; i2 < drugSize; i2++) {
                if (i2 == 0) {
                    drugBuffer.append(drugList.get(i2).getDrugName());
                } else {
                    drugBuffer.append("、").append(drugList.get(i2).getDrugName());
                }
            }
        }
        holder.setText2(R.id.textview_drugs, drugBuffer.toString());
        holder.setText2(R.id.textview_doctor_advice, item.getOpinion());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.rating_bar);
        // The star value is the voice list size, e.g. three entries set 3.0; a null or empty list
        // sets zero.
        if (voiceList == null || voiceList.size() <= 0) {
            ratingBar.setRating(0.0f);
        } else {
            ratingBar.setRating((float) voiceList.size());
        }
    }
}
