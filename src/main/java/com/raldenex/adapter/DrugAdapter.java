/*
 * Lists drugs in DoctorAdviceModifyActivity, with the name, the amount plus dosage, and a delete
 * icon on each row. It follows the same contract as DiseaseAdapter: addDrug only appends to the
 * list shared with the activity, and refresh redraws and passes the list back through setDrugs.
 */
package com.raldenex.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldenex.activity.DoctorAdviceModifyActivity;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.pifubao.R;

import java.util.List;

public class DrugAdapter extends BaseAdapter {

	DoctorAdviceModifyActivity activity;
	List<DoctorDrugs> drugs;
	
	public DrugAdapter(DoctorAdviceModifyActivity activity, List<DoctorDrugs> drugs) {
		this.activity = activity;
		this.drugs = drugs;
	}
	
	public void refresh() {
		this.notifyDataSetChanged();
		activity.setDrugs(drugs);
	}
	
	public void addDrug(DoctorDrugs drug) {
		drugs.add(drug);
	}

	@Override
	public int getCount() {
		return drugs.size();
	}

	@Override
	public Object getItem(int position) {
		return drugs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_doctor_advice_drug, null);
			holder = new ItemViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_drug_name);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.tv_drug_dosage);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_drug_delete);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder)convertView.getTag();
		}
		DoctorDrugs item = drugs.get(position);
		holder.titleView.setText(item.getAmount() + (item.getDosage() == null ? "" : item.getDosage()));
		holder.titleView.setText(item.getDrugName());
		// Amount and dosage are joined with no separator, and a null dosage adds nothing, so
		// amount 2 with no dosage shows "2".
		holder.subtitleView.setText(item.getAmount() + (item.getDosage() == null ? "" : item.getDosage()));
		// The delete listener gets this adapter and the position bound now.
		holder.iconView.setOnClickListener(new ItemRemoveListener(this, position));
		return convertView;
	}
}
