// Stand-in for the cloud communications SDK: the call tone player. The stand-in device has no
// tones to play: it keeps which tone is on and tells the listener when a tone ends.
package com.yuntongxun.ecsdk.core.media.sound;

import com.yuntongxun.ecsdk.core.log.LogUtil;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public class TonePlayer {

    public enum ToneType {
        BUSY, INCOMING, OUTGOING
    }

    public interface ToneListener {
        void onToneFinished(ToneType type);
    }

    private static final String TAG = LogUtil.getLogTag(TonePlayer.class);

    private ToneType ringing;
    private ToneListener ringListener;

    /** Plays a one-shot tone; its listener hears the end. */
    public void playTone(final ToneType type, final ToneListener listener) {
        LogUtil.debug(TAG, "play tone %s", type);
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onToneFinished(type);
                }
            });
        }
    }

    /** Starts a ring that lasts until stopRing. */
    public synchronized void startRing(ToneType type, ToneListener listener) {
        stopRing();
        LogUtil.debug(TAG, "start ring %s", type);
        ringing = type;
        ringListener = listener;
    }

    public void stopRing() {
        ToneType type;
        ToneListener listener;
        synchronized (this) {
            type = ringing;
            listener = ringListener;
            ringing = null;
            ringListener = null;
        }
        if (type != null) {
            LogUtil.debug(TAG, "stop ring %s", type);
            if (listener != null) {
                listener.onToneFinished(type);
            }
        }
    }

    public synchronized ToneType getRinging() {
        return ringing;
    }
}
