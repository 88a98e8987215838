/*
 * Checks the number typed into a dialog's text field: a value from 1 to 100 is written to
 * appointmentNumView and the dialog dismissed; anything else shows a toast and returns without
 * dismissing.
 */
package com.raldenex.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.raldenex.util.ToastUtils;

class NumberInputListener implements DialogInterface.OnClickListener {

    final VideoScheduleActivity activity;
    final EditText text;

    NumberInputListener(VideoScheduleActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String result = text.getText().toString().trim();
        // The pattern lets through leading zeros then one to three digits, so parseInt cannot
        // fail; "007" becomes 7, while "0" and "101" fail the bounds.
        if (TextUtils.isEmpty(result) || !result.matches("0*[0-9]{1,3}") || (Integer.parseInt(result) < 1)
                || Integer.parseInt(result) > 100) {
            ToastUtils.showToast(activity, "请输入符合要求的数字");
            return;
        }
        activity.appointmentNumView.setText("" + Integer.parseInt(result));
        dialog.dismiss();
    }
}
