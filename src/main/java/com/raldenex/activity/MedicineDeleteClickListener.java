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
     * Delete action for one selected row; position must still be valid in medicines.
     */
    public void onClick(View v) {
        // The name is read before removal because it is needed as the selectedMap key.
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

        // Both lists drop the same index and must keep matching order for this to remove the right
        // pair.
        RecipeActivity.medicines.remove(position);
        parent.activity.rcpInfos.remove(position);
        // The medicine list is refreshed too so its button for this name unchecks.
        parent.activity.recipeAdapter.notifyDataSetChanged();
        parent.activity.medicineAdapter.notifyDataSetChanged();
    }

    final RecipeMedicineAdapter parent;
    final int position;
}
