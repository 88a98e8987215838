/*
 * Dialog button handler that dismisses the dialog, then starts ConfirmActivity through
 * ActivityNavigator. owner.context is cast to Activity, so it must hold one or the cast throws
 * ClassCastException.
 */
package com.raldenex.doctor;

import android.app.Activity;
import android.content.DialogInterface;

import com.raldenex.activity.ConfirmActivity;
import com.raldenex.util.ActivityNavigator;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final HomeFragment2 owner;

    ConfirmClickListener(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityNavigator.startActivity((Activity) owner.context, ConfirmActivity.class);
    }
}
