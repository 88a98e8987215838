// Stand-in for the cloud communications SDK: the VoIP set-up manager (camera and video views),
// handing on to the SDK core's VoIPCallService.
package com.yuntongxun.ecsdk;

import android.view.SurfaceView;

import com.yuntongxun.ecsdk.core.call.VoIPCallService;

public class ECVoIPSetupManager {

    /** The native engine receives ordinal(). */
    public enum Rotate {
        ROTATE_AUTO
    }

    private final VoIPCallService service;

    ECVoIPSetupManager(VoIPCallService service) {
        this.service = service;
    }

    public CameraInfo[] getCameraInfos() {
        return VoIPCallService.getCameraInfo();
    }

    public void selectCamera(int cameraIndex, int capabilityIndex, int fps, Rotate rotate, boolean force) {
        VoIPCallService.selectCamera(cameraIndex, capabilityIndex, fps, rotate, force);
    }

    /** The first view must not be null; the second may be. */
    public void setVideoView(SurfaceView view, SurfaceView localView) {
        service.setVideoViews(view, localView);
    }
}
