/*
 * Lists the diseases being edited in DoctorAdviceModifyActivity, one name and delete button per
 * row, reusing the drug item layout. The list is shared with the activity. addDisease only
 * appends, so the caller follows it with refresh, which redraws and hands the list back through
 * setDiseases.
 */
package com.raldenex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.activity.DoctorAdviceModifyActivity;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.pifubao.R;

import java.util.List;

public class DiseaseAdapter extends BaseAdapter {
	
	DoctorAdviceModifyActivity activity;
	List<DoctorDiseases> diseases;
	
	public DiseaseAdapter(DoctorAdviceModifyActivity activity, List<DoctorDiseases> diseases) {
		this.activity = activity;
		this.diseases = diseases;
	}
	
	public void refresh() {
		this.notifyDataSetChanged();
		activity.setDiseases(diseases);
	}
	
	public void addDisease(DoctorDiseases disease) {
		diseases.add(disease);
	}

	@Override
	public int getCount() {
		return diseases.size();
	}

	@Override
	public Object getItem(int position) {
		return diseases.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiseaseViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_doctor_advice_drug, null);
			holder = new DiseaseViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.tv_drug_name);
			holder.deleteButton = (ImageView) convertView.findViewById(R.id.iv_drug_delete);
			convertView.setTag(holder);
		} else {
			holder = (DiseaseViewHolder)convertView.getTag();
		}
		DoctorDiseases item = diseases.get(position);
		holder.name.setText(item.getDiseaseName());
		// A fresh listener carrying the row's current position is attached on every bind,
		// replacing the one from the view's previous use.
		holder.deleteButton.setOnClickListener(new DiseaseRemoveListener(this, position));
		return convertView;
	}

}
