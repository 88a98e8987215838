/*
 * Closes the withdrawal confirmation dialog when its button is pressed; the WithdrawListener it
 * holds is not read in onClick.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

/**
 * Dismisses the success dialog.
 */
class WithdrawDialogClickListener implements DialogInterface.OnClickListener {

    final WithdrawListener owner;

    WithdrawDialogClickListener(WithdrawListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
