/*
 * Handles a pick in the bank dialog: dismisses it, shows the chosen name and stores the id found
 * at the same position in the parallel lists.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

class BankPickListener implements DialogInterface.OnClickListener {

    final BindingCardActivity activity;

    BankPickListener(BindingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        dialog.dismiss();
        activity.bankSelectView.setText(activity.bankNames.get(position));
        activity.bankId = activity.bankIds.get(position);
    }
}
