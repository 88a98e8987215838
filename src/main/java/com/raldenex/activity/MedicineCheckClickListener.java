/*
 * Handles a tap on one medicine's radio button in the list: it records the checked state by name,
 * adds the medicine to the shared RecipeActivity.medicines list, and refreshes the recipe list.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.RadioButton;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.util.Logger;

class MedicineCheckClickListener implements View.OnClickListener {

    public void onClick(View v) {
        // selectedMap is keyed by name, so two medicines with the same name share one entry;
        // MedicineListAdapter reads this entry on the next redraw to restore the button.
        adapter.activity.selectedMap.put(
                ((MedicineInfo) adapter.activity.medicineData
                        .get(position)).getName(),
                Boolean.valueOf(checkBox.isChecked()));

        // A RadioButton cannot be unchecked by clicking it, and checked rows are made unclickable
        // in getView, so after a click this is normally true.
        if (checkBox.isChecked()) {

            // The contains check keeps one medicine from being added to medicines twice.
            if (!RecipeActivity.medicines.contains(adapter.activity.medicineData.get(position))) {

                RecipeActivity.medicines.add(adapter.activity.medicineData
                        .get(position));
                // selectedIndex changes only when a medicine is newly added.
                adapter.activity.selectedIndex = position;
               
                Logger.logDebug(adapter.activity.className, new StringBuilder()
                        .append(adapter.activity.selectedIndex).toString());
            }

            Logger.logErrorWithTag(adapter.activity.className, RecipeActivity.medicines
                    .toString());
            // Only the recipe list is refreshed here; the medicine list already shows the new
            // check state.
            adapter.activity.recipeAdapter.notifyDataSetChanged();
        }

    }

    final MedicineListAdapter adapter;
    final int position;
    final RadioButton checkBox;

    /**
     * position is the row index in medicineData when the view was bound.
     */
    MedicineCheckClickListener(MedicineListAdapter listadapter,
                               int index, RadioButton button) {
        super();
        adapter = listadapter;
        position = index;
        checkBox = button;
    }
}
