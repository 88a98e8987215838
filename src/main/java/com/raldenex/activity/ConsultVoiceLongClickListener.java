/*
 * Asks for confirmation before deleting a consult voice. A long press reads the DoctorVoice from
 * the view's tag and shows a ConfirmDialog. The dialog's cancel button only dismisses it; its
 * confirm button dismisses it and deletes that voice.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

class ConsultVoiceLongClickListener implements View.OnLongClickListener {

    final ConsultDetailActivity activity;

    ConsultVoiceLongClickListener(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        DoctorVoice doctorVoice = (DoctorVoice) v.getTag();
        final ConfirmDialog dialog = new ConfirmDialog(activity.context);
        dialog.setTitle("提示");
        dialog.setMessage("确认删除该文件吗?");
        dialog.setNegativeText("取消");
        dialog.setPositiveText("确定");
        dialog.show();
        dialog.setCancelListener(new DeleteCancelListener(this, dialog));
        dialog.setConfirmListener(new DeleteConfirmListener(this, dialog, doctorVoice));
        // Returning false leaves the long click unconsumed, so the view may still handle it as a
        // normal click.
        return false;
    }
}
