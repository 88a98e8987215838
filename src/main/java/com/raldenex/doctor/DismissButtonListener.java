/*
 * View click handler that dismisses owner.authDialog, whichever view it is attached to.
 */
package com.raldenex.doctor;

import android.view.View;

class DismissButtonListener implements View.OnClickListener {
    final HomeFragment2 owner;

    DismissButtonListener(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public void onClick(View v) {
        owner.authDialog.dismiss();
    }
}
