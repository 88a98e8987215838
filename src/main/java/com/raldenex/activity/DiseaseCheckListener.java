/*
 * Handles a tap on a disease row's radio button in DiagnosiActivity. It records the button's
 * checked state in checkedItems under the disease name. When the button is checked, it adds the
 * name to selectedNames and a new DiseasePtInfo holding the name and id to selectedInfos. It then
 * rebuilds the tags and notifies the list adapter, which reads checkedItems again when it redraws
 * rows.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.RadioButton;

import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.util.Logger;
import com.raldenex.util.ToastUtils;

class DiseaseCheckListener implements View.OnClickListener {

    final int position;
    final RadioButton button;
    final DiseaseListAdapter adapter;

    DiseaseCheckListener(DiseaseListAdapter adapter, int position, RadioButton button) {
        this.adapter = adapter;
        this.position = position;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.checkedItems.put(adapter.activity.diseaseInfos.get(position).getName(), button.isChecked());
        // An unchecked state only updates checkedItems here; names are removed from the selections
        // by DiseaseTagRemoveListener.
        if (button.isChecked()) {
            // selectedNames acts as the duplicate guard, so this path adds at most one
            // selectedInfos entry per name; a repeat shows a toast instead.
            if (!adapter.activity.selectedNames.contains(adapter.activity.diseaseInfos.get(position).getName())) {
                adapter.activity.selectedNames.add(adapter.activity.diseaseInfos.get(position).getName());
                DiseasePtInfo ptInfo = new DiseasePtInfo();
                ptInfo.setName(adapter.activity.diseaseInfos.get(position).getName());
                ptInfo.setId(adapter.activity.diseaseInfos.get(position).getId());
                adapter.activity.selectedInfos.add(ptInfo);
            } else {
                ToastUtils.showToast(adapter.activity, "请不要重复添加");
            }
            Logger.logErrorWithTag(adapter.activity.className, adapter.activity.selectedNames.toString());
        }
        adapter.activity.refreshTags();
        adapter.activity.adapter.notifyDataSetChanged();
    }
}
