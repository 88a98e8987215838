// Stand-in for the cloud communications SDK core: the two-way callback requests waiting for their result, by serial number.
package com.yuntongxun.ecsdk.core.call.meeting;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.core.NativeResult;

import java.util.HashMap;

public final class CallbackRegistry {

    public static final class Entry {
        public final ECVoIPCallManager.CallBackEntity data;
        public final ECVoIPCallManager.OnMakeCallBackListener callback;

        public Entry(ECVoIPCallManager.CallBackEntity data, ECVoIPCallManager.OnMakeCallBackListener callback) {
            this.data = data;
            this.callback = callback;
        }
    }

    private static final HashMap<Integer, Entry> pending = new HashMap<Integer, Entry>();

    private CallbackRegistry() {
    }

    public static synchronized boolean register(NativeResult result, Entry entry) {
        if (result == null || !result.isSuccess() || entry == null) {
            return false;
        }
        pending.put(result.getSerialNumber(), entry);
        return true;
    }

    public static synchronized Entry find(int serialNumber) {
        return pending.remove(serialNumber);
    }
}
