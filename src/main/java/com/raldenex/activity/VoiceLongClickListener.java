/*
 * On a long press of a voice item, shows a confirm dialog. Its cancel button only dismisses the
 * dialog, and its confirm button deletes the tagged voice through ConfirmDeleteListener.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;
import com.raldenex.widget.ConfirmDialog;

class VoiceLongClickListener implements View.OnLongClickListener {

    final DoctorAdviceModifyActivity activity;

    VoiceLongClickListener(DoctorAdviceModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The voice is read from the view's tag and captured here, so the confirm listener deletes
        // the entry that was long-pressed.
        final DoctorVoice voice = (DoctorVoice) view.getTag();
        final ConfirmDialog dialog = new ConfirmDialog(activity.context);
        dialog.setTitleText("提示");
        dialog.setMessage("确认删除该语音文件吗?");
        dialog.setNegativeText((CharSequence) "取消");
        dialog.setPositiveText((CharSequence) "确定");
        dialog.show();
        dialog.setNegativeListener(new CancelDialogListener(this, dialog));
        dialog.setPositiveListener(new ConfirmDeleteListener(this, dialog, voice));
        // Returning false marks the long press as not consumed, so releasing the touch can also
        // deliver a normal click to the view.
        return false;
    }
}
