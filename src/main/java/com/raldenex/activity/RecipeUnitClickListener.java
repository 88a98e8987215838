/*
 * Confirms a quantity for the medicine at position. The checked radio button of the FlowRadioGroup
 * maps to a number from 1 to 8, and the TextView shows that number joined to unit. A new RcpInfo
 * with the medicine's name, id, unit and an empty category replaces the rcpInfos entry at
 * position. The popup then closes and the list is refreshed.
 */
package com.raldenex.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.FlowRadioGroup;
import com.raldenex.pifubao.R;
import com.raldenex.util.ToastUtils;

class RecipeUnitClickListener implements View.OnClickListener {

	final RecipeActivity activity;
	final String unit;
	final FlowRadioGroup group;
	final TextView textView;
	final int position;

	RecipeUnitClickListener(RecipeActivity activity, FlowRadioGroup group,
			TextView textView, String unit, int position) {
		this.activity = activity;
		this.group = group;
		this.textView = textView;
		this.unit = unit;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		String num = null;
		// Any id outside radio_1 to radio_8, including no selection, leaves num null.
		switch (group.getCheckedRadioButtonId()) {
		case R.id.radio_1:
			num = "1";
			break;
		case R.id.radio_2:
			num = "2";
			break;
		case R.id.radio_3:
			num = "3";
			break;
		case R.id.radio_4:
			num = "4";
			break;
		case R.id.radio_5:
			num = "5";
			break;
		case R.id.radio_6:
			num = "6";
			break;
		case R.id.radio_7:
			num = "7";
			break;
		case R.id.radio_8:
			num = "8";
			break;
		}
		// With no quantity chosen, a toast asks for one and the popup stays open.
		if (TextUtils.isEmpty(num)) {
			ToastUtils.showToast(activity, "请选择数量");
		} else {
			// For example, radio_3 with unit box shows "3box".
			textView.setText(num + unit);
			RcpInfo data = new RcpInfo();
			data.setMdName(RecipeActivity.medicines.get(position).getName());
			data.setDrug_id(RecipeActivity.medicines.get(position).getId());
			data.setCgy("");
			data.setNum(num);
			data.setUnit(RecipeActivity.medicines.get(position).getUnit());
			// set replaces the entry at the same index, so rcpInfos must already hold an
			// entry at this position.
			activity.rcpInfos.set(position, data);
			activity.popupWindow.dismiss();
			activity.medicineAdapter.notifyDataSetChanged();
		}

	}
}
