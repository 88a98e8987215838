/*
 * Removes one selected disease tag in DiagnosiActivity; the disease is identified by the text of
 * the tag's TextView. It unchecks that name in checkedItems if the name is a key there and drops
 * it from selectedNames. It then removes the name from customNames when it was added by hand, or
 * otherwise from the matching selectedInfos entries. Finally it refreshes the list and the tags.
 */
package com.raldenex.activity;

import android.view.View;
import android.widget.TextView;

import com.raldenex.util.Logger;

class DiseaseTagRemoveListener implements View.OnClickListener {

    final DiagnosiActivity activity;
    final TextView view;

    DiseaseTagRemoveListener(DiagnosiActivity activity, TextView view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * The click parameter shadows the field; this.view is the tag whose text names the disease.
     */
    @Override
    public void onClick(View view) {
        // The containsKey check keeps a name that was never displayed from being added to
        // checkedItems.
        if (activity.checkedItems.containsKey(this.view.getText().toString())) {
            activity.checkedItems.put(this.view.getText().toString(), false);
        }
        Logger.logErrorWithTag(activity.className, activity.selectedNames.indexOf(this.view.getText().toString()) + "");
        activity.selectedNames.remove(this.view.getText().toString());
        if (activity.customNames.contains(this.view.getText().toString())) {
            activity.customNames.remove(this.view.getText().toString());
        } else {
            for (int i = 0; i < activity.selectedInfos.size(); i++) {
                if (activity.selectedInfos.get(i).getName().equals(this.view.getText().toString()))
                    activity.selectedInfos.remove(i);
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.refreshTags();
    }
}
