/*
 * List adapter for option rows that the user checks by tapping the whole row. It shares
 * checkedStates (position to flag) and selected (the checked beans) with OptionClickListener,
 * which toggles a row and recolors it. getView restores each row's box and background from
 * checkedStates: one highlight colour when checked and white otherwise. The constructor seeds a
 * false entry for every initial option.
 */
package com.raldenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.bean.DoctorOptionBean;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选项适配器
 */
public class DoctorOptionAdapter extends BaseAdapter {

	private Context context;
	private List<DoctorOptionBean> options;
	Map<Integer, Boolean> checkedStates;
	ArrayList<DoctorOptionBean> selected = new ArrayList<DoctorOptionBean>();

	public DoctorOptionAdapter(Context context, List<DoctorOptionBean> options) {
		this.context = context;
		this.options = options;
		initCheckedStates();
	}

	/**
	 * Builds a fresh map with key i set to false for each index from 0 to size minus 1. An empty
	 * list gives an empty map.
	 */
	private void initCheckedStates() {
		checkedStates = new HashMap<Integer, Boolean>();
		for (int i = 0; i < options.size(); i++) {
			checkedStates.put(i, false);
		}
	}

	public ArrayList<DoctorOptionBean> getSelected() {
		return selected;
	}

	public void addOptions(List<DoctorOptionBean> list) {
		// Passes the incoming list, the current options and then the updated map to
		// Logger.logErrorWithTag under the tag "adapter".
		Logger.logErrorWithTag("adapter", list.toString());
		Logger.logErrorWithTag("adapter", options.toString());
		// The options list is not changed until after this loop, so the keys run from size to
		// size+n-1. For example, 4 options plus 2 new ones give keys 4 and 5.
		for (int i = 0; i < list.size(); i++) {
			checkedStates.put(options.size() + i, false);
		}
		options.addAll(list);
		Logger.logErrorWithTag("adapter", checkedStates.toString());
		notifyDataSetChanged();
	}

	public void clearOptions() {
		// checkedStates is left as it is. The next addOptions starts again at key 0 and overwrites
		// entries with false. selected is emptied so it only holds beans that are shown.
		options.clear();
		selected.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DoctorOptionViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_doctor_option,
					null);
			holder = new DoctorOptionViewHolder(this);
			holder.root = ((LinearLayout) convertView
					.findViewById(R.id.ll_doctor_root));
			holder.checkBox = ((CheckBox) convertView
					.findViewById(R.id.cb_doctor_option));
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_option_name);
			holder.detailView = (TextView) convertView
					.findViewById(R.id.tv_option_detail);
			convertView.setTag(holder);
		} else {
			holder = (DoctorOptionViewHolder) convertView.getTag();
		}
		DoctorOptionBean bean = options.get(position);
		holder.nameView.setText(bean.getTempName());
		holder.detailView.setText(bean.getDetail());
		// Restored from the map on every bind, since the view may have been showing a different
		// position.
		holder.checkBox.setChecked(checkedStates.get(position));
		// The background is recolored on every bind so a recycled row does not keep another row's
		// highlight.
		if (checkedStates.get(position)) {
			holder.root.setBackgroundColor(Color.parseColor("#cef3dc"));
		} else {
			holder.root.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder.root.setOnClickListener(new OptionClickListener(this, holder,
				position, bean));
		return convertView;
	}

}
