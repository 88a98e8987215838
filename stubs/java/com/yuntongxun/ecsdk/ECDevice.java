// Stand-in for the cloud communications SDK: the device (initialisation, sign-in, sign-out and
// the managers). It builds the SDK core (CoreManager: VoIPCallService over the native engine
// stand-in) and reports to the listeners on the main thread. The cloud itself can't be reached:
// sign-in succeeds when the parameters are valid, and notifyConnectState and
// notifyReceivedMessage deliver what the cloud would (e.g. 175004, logged in elsewhere).
package com.yuntongxun.ecsdk;

import android.content.Context;

import com.yuntongxun.ecsdk.core.CoreManager;
import com.yuntongxun.ecsdk.core.account.UserInfoProvider;
import com.yuntongxun.ecsdk.core.meeting.MeetingCoreImpl;
import com.yuntongxun.ecsdk.core.setting.AppSettings;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public final class ECDevice {

    public enum ECConnectState {
        CONNECTING, CONNECT_FAILED, CONNECT_SUCCESS
    }

    public interface InitListener {
        void onInitialized();

        void onError(Exception exception);
    }

    public interface OnECDeviceConnectListener {
        void onConnect();

        void onDisconnect(ECError error);

        void onConnectState(ECConnectState state, ECError error);
    }

    public interface OnLogoutListener {
        void onLogout();
    }

    /** Code of a parameter error, as the SDK core reports it. */
    static final int ERROR_PARAMS = 170012;

    private static boolean initialized;
    private static ECVoIPCallManager voipCallManager;
    private static ECVoIPSetupManager voipSetupManager;
    private static ECChatManager chatManager;
    private static ECInitParams loginParams;
    private static ECConnectState connectState = ECConnectState.CONNECT_FAILED;

    private ECDevice() {
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static void initial(Context context, final InitListener listener) {
        synchronized (ECDevice.class) {
            if (!initialized && context != null) {
                CoreManager core = CoreManager.getInstance();
                core.start(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                voipCallManager = new ECVoIPCallManager(core.getVoIPCallService());
                voipSetupManager = new ECVoIPSetupManager(core.getVoIPCallService());
                chatManager = new ECChatManager();
                initialized = true;
            }
        }
        if (listener == null) {
            return;
        }
        final boolean ok = initialized;
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    listener.onInitialized();
                } else {
                    listener.onError(new IllegalArgumentException("context null"));
                }
            }
        });
    }

    /** Signs in; the connect listener of the parameters hears the outcome. */
    public static void login(final ECInitParams params) {
        if (params == null) {
            return;
        }
        final boolean ok;
        synchronized (ECDevice.class) {
            ok = initialized && params.validate();
            if (ok) {
                loginParams = params;
                final String account = params.get("userid");
                AppSettings.setAppId(params.get("appKey"));
                CoreManager.getInstance().getVoIPCallService().setUserInfoProvider(new UserInfoProvider() {
                    @Override
                    public String getAccount() {
                        return account;
                    }
                });
            }
        }
        deliverConnectState(params.getOnDeviceConnectListener(),
                ok ? ECConnectState.CONNECT_SUCCESS : ECConnectState.CONNECT_FAILED,
                ok ? 200 : ERROR_PARAMS);
    }

    public static void logout(final OnLogoutListener listener) {
        synchronized (ECDevice.class) {
            loginParams = null;
            connectState = ECConnectState.CONNECT_FAILED;
        }
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onLogout();
                }
            });
        }
    }

    /**
     * Delivers a connection change from the cloud to the signed-in account's connect listener,
     * e.g. (CONNECT_FAILED, 175004) when the account logged in elsewhere.
     */
    public static void notifyConnectState(ECConnectState state, int errorCode) {
        ECInitParams params;
        synchronized (ECDevice.class) {
            params = loginParams;
        }
        if (params != null) {
            deliverConnectState(params.getOnDeviceConnectListener(), state, errorCode);
        }
    }

    /** Delivers a chat message from the far side to the signed-in account's chat listener. */
    public static void notifyReceivedMessage(final ECMessage message) {
        ECInitParams params;
        synchronized (ECDevice.class) {
            params = loginParams;
        }
        final OnChatReceiveListener listener = params == null ? null : params.getOnChatReceiveListener();
        if (listener == null) {
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                listener.OnReceivedMessage(message);
            }
        });
    }

    private static void deliverConnectState(final OnECDeviceConnectListener listener,
                                            final ECConnectState state, final int code) {
        synchronized (ECDevice.class) {
            connectState = state;
        }
        if (listener == null) {
            return;
        }
        ECHandlerHelper.postRunnOnUI(new Runnable() {
            @Override
            public void run() {
                ECError error = new ECError(code);
                if (state == ECConnectState.CONNECT_SUCCESS) {
                    listener.onConnect();
                } else if (state == ECConnectState.CONNECT_FAILED) {
                    listener.onDisconnect(error);
                }
                listener.onConnectState(state, error);
            }
        });
    }

    public static synchronized ECConnectState getConnectState() {
        return connectState;
    }

    public static synchronized ECChatManager getECChatManager() {
        return chatManager;
    }

    public static synchronized ECVoIPCallManager getECVoIPCallManager() {
        return voipCallManager;
    }

    public static synchronized ECVoIPSetupManager getECVoIPSetupManager() {
        return voipSetupManager;
    }

    public static synchronized ECMeetingManager getECMeetingManager() {
        return initialized ? MeetingCoreImpl.createInstance(CoreManager.getInstance()) : null;
    }
}
