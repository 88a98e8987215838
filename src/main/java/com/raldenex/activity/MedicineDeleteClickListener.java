package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.util.Logger;

/** 删除 */
class MedicineDeleteClickListener implements View.OnClickListener {

    MedicineDeleteClickListener(RecipeMedicineAdapter adapter, int pos) {
        parent = adapter;
        position = pos;
    }

    /**
     * Delete action for one selected row; position must still be valid in selectedMedicines.
     */
    public void onClick(View v) {
        // The name is read before removal because it is needed as the checkedStates key.
        parent.activity.checkedStates
                .put(((MedicineInfo) RecipeActivity.selectedMedicines
                                .get(position)).getName(), false);
       
        Logger.logErrorWithTag(parent.activity.TAG, (new StringBuilder())
                .append("index")
                .append(parent.activity.medicineList.indexOf(RecipeActivity.selectedMedicines.get(position)))
                .toString());
        Logger.logErrorWithTag(parent.activity.TAG, new StringBuilder()
                .append("map+").append(parent.activity.checkedStates.toString())
                .toString());

        // Both lists drop the same index and must keep matching order for this to remove the right
        // pair.
        RecipeActivity.selectedMedicines.remove(position);
        parent.activity.selectedEntries.remove(position);
        // The medicine list is refreshed too so its button for this name unchecks.
        parent.activity.selectedAdapter.notifyDataSetChanged();
        parent.activity.medicineAdapter.notifyDataSetChanged();
    }

    final RecipeMedicineAdapter parent;
    final int position;
}
