/*
 * On click, opens BindingCardActivity with the activity's oldCardId in the "old_card_id" extra,
 * leaving the checking screen open beneath it.
 */
package com.raldenex.activity;

import android.content.Intent;
import android.view.View;

class ChangeCardClickListener implements View.OnClickListener {

    final CheckCardActivity activity;

    ChangeCardClickListener(CheckCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent(activity, BindingCardActivity.class);
        intent2.putExtra("old_card_id", activity.oldCardId);
        activity.startActivity(intent2);
    }
}
