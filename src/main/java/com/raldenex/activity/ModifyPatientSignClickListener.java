/*
 * Dialog button for ModifyPatientDetailActivity that dismisses the dialog and then opens
 * SignActivity.
 */
package com.raldenex.activity;

import android.content.DialogInterface;

import com.raldenex.util.ActivityNavigator;

class ModifyPatientSignClickListener implements DialogInterface.OnClickListener {

    final ModifyPatientDetailActivity activity;

    ModifyPatientSignClickListener(ModifyPatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.startActivity(this.activity, SignActivity.class);
    }
}
