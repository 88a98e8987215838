/*
 * Toggles a hospital row's selection when the row is tapped, keeping three things in step: the
 * checkbox, the popup's selectedMap (position to checked flag) and the adapter's selectedPositions
 * list. With selection type 0, checking a row first clears every entry in the map, giving single
 * choice; otherwise rows are added independently.
 */
package com.raldenex.pifubao;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {

    final HospitalAdapter adapter;

    final CheckBox checkBox;

    final int position;

    CheckBoxClickListener(HospitalAdapter adapter, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.position = position;
    }

    public void onClick(View view) {
        if(this.checkBox.isChecked()) {
            this.checkBox.setChecked(false);
            this.adapter.activity.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(false));
            // Removing at indexOf makes remove(int) drop the element holding this value; passing
            // the position directly would remove whatever sits at that list index.
            if(this.adapter.selectedPositions.contains(Integer.valueOf(this.position))) {
                this.adapter.selectedPositions
                        .remove(this.adapter.selectedPositions.indexOf(Integer.valueOf(this.position)));
            }
        } else if (adapter.activity.selectionType == 0) {
            for(int i = 0; i < this.adapter.activity.items.length; ++i) {
                this.adapter.activity.selectedMap.put(Integer.valueOf(i), Boolean.valueOf(false));
            }

            this.checkBox.setChecked(true);
            this.adapter.activity.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
            this.adapter.selectedPositions.clear();
            this.adapter.selectedPositions.add(Integer.valueOf(this.position));
            // A full refresh redraws the previously checked rows unchecked from the cleared map.
            this.adapter.notifyDataSetChanged();
        } else {
            this.checkBox.setChecked(true);
            this.adapter.activity.selectedMap.put(Integer.valueOf(this.position), Boolean.valueOf(true));
            // This guard keeps the list free of duplicates.
            if(!this.adapter.selectedPositions.contains(Integer.valueOf(this.position))) {
                this.adapter.selectedPositions.add(Integer.valueOf(this.position));
            }
        }

    }
}
