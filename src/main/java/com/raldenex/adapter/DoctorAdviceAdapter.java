/*
 * List adapter for advice rows, each with a check box. It shares checkedStates (row position to
 * checked flag), selected (the checked advice objects) and context with AdviceClickListener.
 * getView reads checkedStates to restore each row's box, and the listener writes the map back on
 * every tap. A position must have a map entry before its row is shown, because getView unboxes the
 * stored Boolean into setChecked.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.DoctorVoice;
import com.raldenex.bean.DoctotUnimportAdvice;
import com.raldenex.pifubao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 医学建议的适配器
 */
public class DoctorAdviceAdapter extends BaseAdapter {

	Context context;
	private List<DoctotUnimportAdvice> advices;
	Map<Integer, Boolean> checkedStates;
	/**
	 * Kept in the order rows were checked. getSelected returns this same list, not a copy.
	 */
	ArrayList<DoctotUnimportAdvice> selected = new ArrayList<DoctotUnimportAdvice>();

	public DoctorAdviceAdapter(Context context,
			List<DoctotUnimportAdvice> advices) {
		this.context = context;
		this.advices = advices;
		checkedStates = new HashMap<Integer, Boolean>(); 
	}

	public ArrayList<DoctotUnimportAdvice> getSelected() {
		return selected;
	}

	public void addAdvices(List<DoctotUnimportAdvice> list) {
		// New keys continue after the current size. For example, with 5 advices and 3 new ones,
		// keys 5, 6 and 7 are set to false before the list grows.
		int len = advices.size();
		for (int i = 0; i < list.size(); i++) {
			checkedStates.put(len + i, false);
		}
		advices.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * All three collections are cleared together, so positions and selection start over in step.
	 */
	public void clearAdvices() {
		advices.clear();
		checkedStates.clear();
		selected.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return advices.size();
	}

	@Override
	public Object getItem(int position) {
		return advices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviceViewHolder holder = null;
		// Views are inflated and looked up only for a new row. A recycled row gets its holder back
		// from the tag.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_adapter_doctor,
					null);
			holder = new AdviceViewHolder(this);
			holder.root = ((RelativeLayout) convertView.findViewById(R.id.rl_adapter_doctor));

			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.cb_add_advice));
			holder.patientView = (TextView) convertView
			.findViewById(R.id.tv_doctor_patient_name);

			holder.diseaseView = ((TextView) convertView
					.findViewById(R.id.tv_period_illness));
			holder.drugView = ((TextView) convertView
					.findViewById(R.id.tv_period_drug));

			holder.opinionView = ((TextView) convertView
					.findViewById(R.id.tv_period_suggestion));
			holder.ratingBar = ((RatingBar) convertView
					.findViewById(R.id.ratingBar1));

			// The check box is forced visible on every newly inflated row.
			holder.checkBox.setVisibility(View.VISIBLE);
			convertView.setTag(holder);
		} else {
			holder = (AdviceViewHolder) convertView.getTag();
		}
		DoctotUnimportAdvice advice = advices.get(position);
		holder.patientView.setText(advice.getPatientName());

		holder.opinionView.setText(advice.getOpinion());
		List<DoctorDiseases> diseases = advice.getDiseases();
		List<DoctorDrugs> drugs = advice.getDrugs();
		List<DoctorVoice> voice = advice.getVoice();
		StringBuffer diseaseName = new StringBuffer();
		StringBuffer drugName = new StringBuffer();
		// A null or empty list shows an empty text, so a recycled row drops the previous item's.
		if (diseases != null && diseases.size() > 0) {
			int size = diseases.size();
			for (int i = 0; i < size; i++) {
				// Names are joined with "、" between them. For example, diseases A and B give
				// "A、B", and a single disease gives just its name.
				if (i == 0) {
					diseaseName.append(diseases.get(i).getDiseaseName());
				} else {
					diseaseName.append("、").append(
							diseases.get(i).getDiseaseName());
				}
			}
		}
		holder.diseaseView.setText(diseaseName.toString());

		// Same rule as diseases: with no drugs, the text is empty.
		if (drugs != null && drugs.size() > 0) {
			int size = drugs.size();
			for (int i = 0; i < size; i++) {
				if (i == 0) {
					drugName.append(drugs.get(i).getDrugName());
				} else {
					drugName.append("、")
							.append(drugs.get(i).getDrugName());
				}
			}
		}
		holder.drugView.setText(drugName.toString());
		// Restored by position on every bind, because a recycled view may still show another row's
		// check state.
		holder.checkBox.setChecked(checkedStates.get(position));
		// A new listener is attached on every bind, so the tap acts on this position and advice,
		// not on those of the row the view last showed.
		holder.root.setOnClickListener(new AdviceClickListener(this, holder,
				position, advice));
		// 语音条数显示为评分
		if (voice != null && voice.size() > 0) {
			// The rating is set to the voice count, so 3 voice entries give a rating of 3.
			holder.ratingBar.setRating(voice.size());
		} else {
			// Reset to zero so a recycled row does not keep an earlier rating.
			holder.ratingBar.setRating(0.0f);
		}
		return convertView;
	}

}
