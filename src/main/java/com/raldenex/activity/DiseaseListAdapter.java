/*
 * Lists DiagnosiActivity's current disease search results, reading diseaseInfos from the activity
 * on every call. Each row shows the disease name and a radio button whose state comes from
 * checkedItems, keyed by name. A checked button is made unclickable, so a selection can only be
 * undone through the tag-remove path. Each bind writes the row's state back and attaches a new
 * DiseaseCheckListener for that position.
 */
package com.raldenex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

class DiseaseListAdapter extends BaseAdapter {
    final DiagnosiActivity activity;

    DiseaseListAdapter(DiagnosiActivity context) {
        this.activity = context;
    }

    @Override
    public int getCount() {
        return activity.diseaseInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return (activity.diseaseInfos == null) ? null : activity.diseaseInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(activity, R.layout.item_diagnosi_list, null);
        }
        TextView nameTxt = (TextView) view.findViewById(R.id.item_textView);
        RadioButton check = (RadioButton) view.findViewById(R.id.item_checkbox);
        nameTxt.setText(activity.diseaseInfos.get(position).getName());
        // The reset comes before the restore because convertView may be a recycled row that still
        // shows another disease's checked state.
        check.setChecked(false);
        if (activity.checkedItems.containsKey(activity.diseaseInfos.get(position).getName())) {
            check.setChecked(activity.checkedItems.get( activity.diseaseInfos.get(position).getName()).booleanValue());
        }
        if (check.isChecked()) {
            check.setClickable(false);
        } else {
            check.setClickable(true);
        }
        // Writing the state back stores a name seen for the first time as false, so every name
        // that has been displayed becomes a key in checkedItems.
        activity.checkedItems.put( activity.diseaseInfos.get(position).getName(), check.isChecked());
        check.setOnClickListener(new DiseaseCheckListener(this, position, check));
        return view;
    }
}
