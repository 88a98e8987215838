package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.util.Logger;

/** 移除 */
class MedicineRemoveClickListener implements View.OnClickListener {

    MedicineRemoveClickListener(RecipeMedicineAdapter adapter, int pos) {
        parent = adapter;
        position = pos;
    }

    /**
     * Remove action for one selected row; position must still be valid in medicines.
     */
    public void onClick(View v) {
        // The check state is cleared by name first, while the entry at position still exists to
        // read it from.
        parent.activity.selectedMap
                .put(((MedicineInfo) RecipeActivity.medicines
                                .get(position)).getName(), false);

        Logger.logErrorWithTag(parent.activity.className, (new StringBuilder())
                .append("index")
                .append(parent.activity.medicineData.indexOf(RecipeActivity.medicines.get(position)))
                .toString());
        Logger.logErrorWithTag(parent.activity.className, new StringBuilder()
                .append("map+").append(parent.activity.selectedMap.toString())
                .toString());

        // medicines and rcpInfos are removed at the same index, so the two lists
        // must stay aligned entry for entry.
        RecipeActivity.medicines.remove(position);
        parent.activity.rcpInfos.remove(position);
        // Both adapters refresh so the medicine list also shows the cleared check.
        parent.activity.recipeAdapter.notifyDataSetChanged();
        parent.activity.medicineAdapter.notifyDataSetChanged();
    }

    final RecipeMedicineAdapter parent;
    final int position;
}
