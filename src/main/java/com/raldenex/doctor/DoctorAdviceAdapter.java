/*
 * List adapter for doctor advice templates. For each DoctorAdviceBean it binds the template name,
 * the disease names and the drug names, the opinion text, and a rating bar whose value equals the
 * number of voice entries. Disease and drug names are each joined with the Chinese enumeration
 * comma. It keeps a reference to the owning DoctorAdviceFragment but does not use it while
 * binding.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.widget.LinearLayout;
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

    final DoctorAdviceFragment owner;

    DoctorAdviceAdapter(DoctorAdviceFragment dAF, Context context, int resource) {
        super(context, resource);
        owner = dAF;
    }

    /**
     * 显示模板名称、疾病、药品、建议和语音数量
     */
    @Override
    protected void bindViewHolder(ViewHolder viewHolder, DoctorAdviceBean item) {

        viewHolder.setText2(R.id.doctor_advice_temp_name,
                item.getTemplateName());

        LinearLayout ll = (LinearLayout) viewHolder.findView(R.id.doctor_advice_triple);

        List<DoctorDiseases> diseasesList = item.getDiseases();
        List<DoctorDrugs> drugsList = item.getDrugs();
        List<DoctorVoice> voiceList = item.getVoice();

        // 显示名字赋初始值
        StringBuffer sbDisases = new StringBuffer();
        StringBuffer sbDrugs = new StringBuffer();

        // 疾病，以顿号分隔
        if (diseasesList != null && diseasesList.size() > 0) {
            int sizeJ = diseasesList.size();
            for (int j = 0; j < sizeJ; j++) {
                // The first name is appended bare and each later one gets a leading separator;
                // three diseases A, B and C become "A、B、C" with no trailing separator.
                if(j == 0) {
                    sbDisases.append(diseasesList.get(j).getDiseaseName());
                } else {
                    sbDisases.append("、" + diseasesList.get(j).getDiseaseName());
                }
            }
        }
        viewHolder.setText2(R.id.doc_lv_diag, sbDisases.toString());

        // 药品
        if (drugsList != null && drugsList.size() > 0) {
            int sizeK = drugsList.size();
            for (int k = 0; k < sizeK; k++) {
                // Same joining rule as the diseases above: the separator goes only before the
                // second and later drug names.
                if(k == 0) {
                    sbDrugs.append(drugsList.get(k).getDrugName());
                } else {
                    sbDrugs.append("、" + drugsList.get(k).getDrugName());
                }
            }
        }
        viewHolder.setText2(R.id.doc_lv_drugs, sbDrugs.toString());

        viewHolder.setText2(R.id.doc_lv_suggest, item.getOpinion());

        RatingBar ratingBar = (RatingBar) viewHolder.getView(R.id.doctor_ratingbar);

        // The rating shows the voice count as stars, so two voice entries give a rating of 2.0; a
        // null or empty list sets it to 0 explicitly so the bar is cleared.
        if(voiceList != null && voiceList.size() > 0) {
            ratingBar.setRating(voiceList.size());
        } else {
            ratingBar.setRating(0.0f);
        }
    }

}
