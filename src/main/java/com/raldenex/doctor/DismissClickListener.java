/*
 * Dialog button handler that only dismisses the dialog it was clicked in. The button index is
 * ignored.
 */
package com.raldenex.doctor;

import android.content.DialogInterface;

class DismissClickListener  implements DialogInterface.OnClickListener  {
    final HomeFragment2 owner;

    DismissClickListener(HomeFragment2 homeFragment2) {
        owner = homeFragment2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
