/*
 * Starts playback of a tapped advice voice. The clicked view's tag must hold a DoctorVoice, and a
 * null tag is ignored. Downloading and playing run on a new thread through
 * AdviceVoiceDownloadTask.
 */
package com.raldenex.activity;

import android.view.View;

import com.raldenex.bean.DoctorVoice;

class AdviceVoiceClickListener implements View.OnClickListener {

    final DoctorAdviceDetailActivity activity;

    AdviceVoiceClickListener(DoctorAdviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DoctorVoice doctorVoice = (DoctorVoice) view.getTag();
        if (doctorVoice != null) {
            new Thread(new AdviceVoiceDownloadTask(this, doctorVoice)).start();
        }
    }
}
