// Stand-in for the cloud communications SDK core: hears the end of a call tone of VoIPCallService.
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.log.LogUtil;
import com.yuntongxun.ecsdk.core.media.sound.TonePlayer;

final class BusyToneListener implements TonePlayer.ToneListener {
    final VoIPCallService service;

    BusyToneListener(VoIPCallService service) {
        this.service = service;
    }

    @Override
    public void onToneFinished(TonePlayer.ToneType type) {
        LogUtil.debug(VoIPCallService.TAG, "tone %s finished", type);
    }
}
