/*
 * Exercises the SDK's call path on its own, without the app. It initializes ECDevice, signs
 * account 80081001 in, places a video call and records each call event as "state/callee". The
 * order matters: the managers stay null until ECDevice.initial has run, and login sets the account
 * that the call service reads. ShadowLooper runs the main looper, so the posted callbacks and the
 * delayed call events fire.
 */
package com.yuntongxun.ecsdk.core.call;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A call placed through the SDK's VoIP manager runs through the tree's VoIPCallService and its events come back. */
@RunWith(RobolectricTestRunner.class)
public class VoIPCallServiceTest {

    /**
     * Each onCallEvents callback adds "state/callee", so the assertions compare whole event
     * sequences in order.
     */
    private final List<String> events = new ArrayList<>();

    @Test
    public void aCallIsAlertedAnsweredAndReleased() {
        Application app = RuntimeEnvironment.getApplication();
        ECDevice.initial(app, new ECDevice.InitListener() {
            public void onInitialized() { }
            public void onError(Exception e) { }
        });
        ECInitParams params = ECInitParams.createParams();
        params.setUserid("80081001");
        params.setPwd("");
        params.setAppKey("app");
        params.setToken("token");
        params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
        params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);
        params.setOnDeviceConnectListener(new ECDevice.OnECDeviceConnectListener() {
            public void onConnect() { }
            public void onDisconnect(ECError error) { }
            public void onConnectState(ECDevice.ECConnectState state, ECError error) { }
        });
        ECDevice.login(params);
        // login posts its connect callback; idling the looper runs it before the call is placed.
        ShadowLooper.idleMainLooper();

        ECVoIPCallManager calls = ECDevice.getECVoIPCallManager();
        calls.setOnVoIPCallListener(new ECVoIPCallManager.OnVoIPListener() {
            public void onCallEvents(ECVoIPCallManager.VoIPCall call) { events.add(call.callState + "/" + call.called); }
            public void onDtmfReceived(String id, char dtmf) { }
            public void onSwitchCallMediaTypeRequest(String id, ECVoIPCallManager.CallType type) { }
            public void onSwitchCallMediaTypeResponse(String id, ECVoIPCallManager.CallType type) { }
            public void onVideoRatioChanged(VideoRatio ratio) { }
        });
        String id = calls.makeCall(ECVoIPCallManager.CallType.VIDEO, "patient7");
        // Advancing the looper 3 s lets the delayed alerting and answered events follow
        // proceeding, and each of the three names the callee.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("[ECCALL_PROCEEDING/patient7, ECCALL_ALERTING/patient7, ECCALL_ANSWERED/patient7]", events.toString());
        events.clear();
        // events was cleared just before, so after the release only the released event may arrive.
        calls.releaseCall(id);
        ShadowLooper.idleMainLooper();
        assertEquals("[ECCALL_RELEASED/patient7]", events.toString());
    }
}
