package com.raldenex.activity;

import android.view.View;
import android.widget.RadioButton;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.util.Logger;

class MedicineCheckClickListener implements View.OnClickListener {

    public void onClick(View v) {
        // Stores the button's state after the click under the medicine's name.
        adapter.activity.checkedStates.put(
                ((MedicineInfo) adapter.activity.medicineList
                        .get(position)).getName(),
                Boolean.valueOf(checkBox.isChecked()));

        // Only the checked case is handled; clicking a RadioButton never unchecks it, so
        // unchecking comes from the remove and delete listeners.
        if (checkBox.isChecked()) {

            // The contains check keeps one medicine from being added to selectedMedicines twice.
            if (!RecipeActivity.selectedMedicines.contains(adapter.activity.medicineList.get(position))) {

                RecipeActivity.selectedMedicines.add(adapter.activity.medicineList
                        .get(position));
                // lastCheckedPosition changes only when a medicine is newly added.
                adapter.activity.lastCheckedPosition = position;
               
                Logger.logDebug(adapter.activity.TAG, new StringBuilder()
                        .append(adapter.activity.lastCheckedPosition).toString());
            }

            Logger.logErrorWithTag(adapter.activity.TAG, RecipeActivity.selectedMedicines
                    .toString());
            adapter.activity.selectedAdapter.notifyDataSetChanged();
        }

    }

    final MedicineListAdapter adapter;
    final int position;
    final RadioButton checkBox;

    MedicineCheckClickListener(MedicineListAdapter listadapter,
                               int index, RadioButton button) {
        super();
        adapter = listadapter;
        position = index;
        checkBox = button;
    }
}
