/*
 * Positive-button handler for the delete confirmation shown on a long press in
 * DoctorOptionFragment: it looks up the item at the captured list position, passes it to
 * deleteOption, then closes the dialog.
 */
package com.raldenex.doctor;

import android.view.View;
import android.widget.AdapterView;

import com.raldenex.bean.DoctorOptionBean;

class OptionConfirmListener implements View.OnClickListener {

    final DoctorOptionFragment owner;
    final AdapterView adapterView;
    final int position;
    final me.drakeet.materialdialog.MaterialDialog dialog;

    OptionConfirmListener(DoctorOptionFragment dOF, AdapterView parent,
                          int position1, me.drakeet.materialdialog.MaterialDialog dialog1) {
        owner = dOF;
        adapterView = parent;
        position = position1;
        dialog = dialog1;
    }

    @Override
    public void onClick(View v) {
        // 删除所选的模板
        DoctorOptionBean bean = (DoctorOptionBean)adapterView.getAdapter().getItem(position);
        if(bean != null) {
            owner.deleteOption(bean);
        }

        dialog.dismiss();
    }
}
