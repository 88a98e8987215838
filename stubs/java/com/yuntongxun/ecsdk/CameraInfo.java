// Stand-in for the cloud communications SDK: one camera of the device and its capture sizes.
package com.yuntongxun.ecsdk;

public class CameraInfo {
    public int index;
    public CameraCapability[] caps;

    public CameraInfo(int index, CameraCapability[] caps) {
        this.index = index;
        this.caps = caps;
    }
}
