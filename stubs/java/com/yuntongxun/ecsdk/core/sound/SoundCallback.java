// Stand-in for the cloud communications SDK core: hears that a sound could not be loaded or played.
package com.yuntongxun.ecsdk.core.sound;

public interface SoundCallback {
    void onError(int soundId);
}
