/*
 * Click handler for a medicine's unit in the recipe list: it opens the activity's quantity popup
 * for that row, passing the adapter holder's name view, the index and the medicine's unit.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.util.Logger;

/**
 * Row click handler for a selected medicine's unit; position indexes
 * RecipeActivity.medicines.
 */
class MedicineUnitClickListener implements View.OnClickListener {
    final RecipeMedicineAdapter parent;
    final int position;

    MedicineUnitClickListener(RecipeMedicineAdapter adapter, int pos) {
        parent = adapter;
        position = pos;
    }

    public void onClick(View v) {

        Logger.logErrorWithTag(parent.activity.className, (new StringBuilder())
                .append("position...++").append(position).toString());
        // The unit is read from medicines when the click happens, so position must still be a
        // valid index; removing rows without rebinding would shift it.
        parent.activity.showQuantityPopup(
                parent.holder.textName,
                position,
                ((MedicineInfo) RecipeActivity.medicines
                        .get(position)).getUnit());
    }

}
