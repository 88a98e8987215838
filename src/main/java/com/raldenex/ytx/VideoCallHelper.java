/*
 * Wraps the ECDevice VoIP managers for an outgoing video call. startVideoCall keeps the context,
 * handler and remote view in static fields, registers the singleton as call listener and dials.
 * Call events return to onCallEvents, which forwards each state to that handler as a numbered
 * Message and, on release, notifies the VideoCallListener given to setCallback. Because state is
 * static, a new call overwrites the previous call's handler, views and id.
 */
package com.raldenex.ytx;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.raldenex.util.Logger;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager.CallType;
import com.yuntongxun.ecsdk.ECVoIPCallManager.OnVoIPListener;
import com.yuntongxun.ecsdk.ECVoIPCallManager.VoIPCall;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;

import org.webrtc.videoengine.ViERenderer;

public class VideoCallHelper implements OnVoIPListener {
	private static SurfaceView localRenderView;
	private static Context context;
	private ECVoIPCallManager callManager;
	private ECVoIPSetupManager setupManager;
	private static String currentCallId;
	/**
	 * Starts true and is set false only when a call fails; on release it picks which callback
	 * runs. Nothing in this class sets it back to true.
	 */
	public static boolean callActive = true;
	private static Handler handler;
	public static VideoCallHelper instance;
	private static SurfaceView videoView;

	public static SurfaceView startVideoCall(Context context,
			SurfaceView remoteSurfaceView,
			RelativeLayout localSurfaceViewContainer, String ecNumber,
			Handler myHandler) {
		VideoCallHelper.context = context;
		handler = myHandler;
		videoView = remoteSurfaceView;
		// The remote view is registered before dialing with no local view; the local renderer is
		// attached after it is created below.
		ECDevice.getECVoIPSetupManager().setVideoView(remoteSurfaceView, null);
		Logger.logErrorWithTag("VideoCallHelper",
				"-------------" + ECDevice.isInitialized());
		getInstance().callManager = ECDevice.getECVoIPCallManager();
		getInstance().setupManager = ECDevice.getECVoIPSetupManager();
		getInstance().callManager.setOnVoIPCallListener(getInstance());

		// makeCall returns the call id that hangUp later passes to releaseCall.
		currentCallId = ECDevice.getECVoIPCallManager().makeCall(
				CallType.VIDEO, ecNumber);
		System.out.println("===========mCurrentCallId=====" + currentCallId);
		VideoCallHelper.showLocalRender(context,
				localSurfaceViewContainer);
		ECDevice.getECVoIPSetupManager().setVideoView(remoteSurfaceView,
				localRenderView);
		return localRenderView;
	}

	public synchronized static VideoCallHelper getInstance() {
		if (instance == null) {
			instance = new VideoCallHelper();
		}
		return instance;
	}

	/**
	 * 本地预览界面
	 * 
	 * @param surface_container
	 */
	public static void showLocalRender(Context context,
			RelativeLayout surface_container) {

		// Creates a new preview surface on each call and replaces whatever the container held;
		// setZOrderOnTop draws it above the window's other surfaces.
		localRenderView = ViERenderer.CreateLocalRenderer(context);
		localRenderView.setZOrderOnTop(true);
		surface_container.removeAllViews();
		surface_container.setBackgroundColor(context.getResources().getColor(
				R.color.black));
		surface_container.addView(localRenderView);

	}

	private VideoCallListener callback;

	public static void hangUp() {
		// Re-fetches the managers and re-registers the listener, so hangUp does not depend on
		// startVideoCall having run. An empty call id skips the release.
		getInstance().callManager = ECDevice.getECVoIPCallManager();
		getInstance().setupManager = ECDevice.getECVoIPSetupManager();
		getInstance().callManager.setOnVoIPCallListener(getInstance());
		if (!TextUtils.isEmpty(currentCallId)) {
			getInstance().callManager.releaseCall(currentCallId);
		}
	}

	public void setCallback(VideoCallListener callback) {
		this.callback = callback;
	}

	/**
	 * 获取视频分辨率改变过后的分辨率，在这里回调给activity,重新设置视频分辨率，这里动态设置surface view的大小
	 * */
	@Override
	public void onVideoRatioChanged(VideoRatio videoratio) {
		// Fixes the remote surface buffer to the new width and height, then passes the ratio on.
		// setCallback must have been called first.
		if (videoView != null && videoratio != null) {
			Logger.logErrorWithTag("VideoCallHelper",
					"------------==" + videoratio.getWidth() + "--"
							+ videoratio.getHeight());
			videoView.getHolder().setFixedSize(videoratio.getWidth(),
					videoratio.getHeight());
			callback.onRatioChanged(videoratio);
		}
	}

	@Override
	public void onCallEvents(VoIPCall call) {

		if (call == null) {
			Log.e("TAG", "handle call event error , voipCall null");
			return;
		}
		// Each handled state becomes a fresh Message: alerting 111, answered 222, failed 333,
		// proceeding 0, released 444. Other states are ignored.
		switch (call.callState) {
		case ECCALL_ALERTING: // 对方振铃
			Log.w("VideoCallHelper", "对方振铃");

			Message message = Message.obtain();
			message.what = 111;
			handler.sendMessage(message);
			break;
		case ECCALL_ANSWERED: // 对方应答
			Log.w("VideoCallHelper", "对方应答");
			Message message2 = Message.obtain();
			message2.what = 222;
			handler.sendMessage(message2);
			break;
		case ECCALL_FAILED: // 呼叫失败
			Log.w("VideoCallHelper", "呼叫失败");
			callActive = false;
			Message message3 = Message.obtain();
			message3.what = 333;
			handler.sendMessage(message3);
			break;
		case ECCALL_PROCEEDING:
			Log.w("VideoCallHelper", "呼叫中");
			Message message5 = Message.obtain();
			message5.what = 0;
			handler.sendMessage(message5);
			break;
		case ECCALL_RELEASED: // 结束当前通话
			Log.w("VideoCallHelper", "结束当前通话");
			Message message4 = Message.obtain();
			message4.what = 444;
			handler.sendMessage(message4);
			// After the 444 message is queued, callActive true calls onCallConnected and false
			// calls onCallEnded.
			if (callActive) {
				callback.onCallConnected();
			} else {
				callback.onCallEnded();
			}
			break;
		default:
			// 其他状态暂不处理
			break;
		} // switch
	}

	@Override
	public void onDtmfReceived(String callid, char dtmf) {
	}

	@Override
	public void onSwitchCallMediaTypeRequest(String callid, CallType media) {
	}

	@Override
	public void onSwitchCallMediaTypeResponse(String callid, CallType media) {
	}
}
