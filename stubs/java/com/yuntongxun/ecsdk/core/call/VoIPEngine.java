// Stand-in for the cloud communications SDK core: the VoIP engine's set-up (nothing to load: the engine is IVoIPNative's stand-in).
package com.yuntongxun.ecsdk.core.call;

import com.yuntongxun.ecsdk.core.log.LogUtil;

final class VoIPEngine {

    private VoIPEngine() {
    }

    static void init() {
        LogUtil.debug(VoIPCallService.TAG, "VoIP engine ready");
    }
}
