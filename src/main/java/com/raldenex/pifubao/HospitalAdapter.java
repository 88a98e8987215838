/*
 * List adapter for the hospital selection popup: rows show the popup's items, each checkbox state
 * comes from the popup's selectedMap, and each row gets a CheckBoxClickListener that updates both
 * that map and this adapter's selectedPositions.
 */
package com.raldenex.pifubao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// 选择医院adapter
class HospitalAdapter
        extends BaseAdapter {

    final SelectPopupWindow activity;

    /**
     * Positions currently checked, in the order they were added; in multi-select mode it is also
     * refilled from selectedMap as rows are drawn.
     */
    ArrayList<Integer> selectedPositions = new ArrayList<Integer>();

    HospitalAdapter(SelectPopupWindow popup) {
        super();
        this.activity = popup;
    }

    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public int getCount() {
        return this.activity.items.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; the listener and the checkbox are reset below on every bind,
        // so a reused view never keeps another position's state.
        if(convertView == null) {
            convertView = View.inflate(this.activity.context, R.layout.popup_select_item, (ViewGroup)null);
        }

        LinearLayout itemLayout = (LinearLayout)convertView.findViewById(R.id.ll_item);
        CheckBox checkBox = (CheckBox)convertView.findViewById(R.id.chebox);
        TextView itemText = (TextView)convertView.findViewById(R.id.item_tv);
        itemLayout.setOnClickListener(new CheckBoxClickListener(this, checkBox, position));
        // selectedMap needs an entry for every position here, because the Boolean is unboxed.
        checkBox.setChecked(((Boolean)this.activity.selectedMap.get(Integer.valueOf(position))).booleanValue());
        itemText.setText(this.activity.items[position]);

        if (activity.selectionType != 0) {
            if (checkBox.isChecked() && !selectedPositions.contains(position)) {
                selectedPositions.add(position);
            }
        }

        return convertView;
    }
}
