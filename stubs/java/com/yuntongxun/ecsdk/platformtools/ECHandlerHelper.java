// Stand-in for the cloud communications SDK: posts its callbacks to the main (UI) thread.
package com.yuntongxun.ecsdk.platformtools;

import android.os.Handler;
import android.os.Looper;

public final class ECHandlerHelper {

    private static Handler uiHandler;

    private ECHandlerHelper() {
    }

    private static synchronized Handler ui() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }

    public static void postRunnOnUI(Runnable r) {
        ui().post(r);
    }

    public static void postDelayedRunnOnUI(Runnable r, long delayMillis) {
        ui().postDelayed(r, delayMillis);
    }

    public static void removeCallbacksRunnOnUI(Runnable r) {
        ui().removeCallbacks(r);
    }
}
