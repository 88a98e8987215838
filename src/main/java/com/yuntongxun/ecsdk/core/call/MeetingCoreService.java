/*
 * Runs multiparty voice, video and intercom meetings by connecting app requests to the native
 * meeting interface and to a VoIP call service. Most request methods call native code, parse the
 * reply into a NativeResult and register a Request holding the caller's listener under its serial
 * number in MeetingRequests; when registration fails, an error notifier is posted to the UI thread
 * after 500 ms. Native code later calls onMeetingServiceCallback with an event code and that
 * serial number, and the matching Request's listener gets a result notifier on the UI thread.
 * Joining a meeting places a call through the call service, and onMeetingEvent ties that call's
 * progress back to the pending join through joinSerialNumber. setCallService must come before
 * create or join, which otherwise fail at once.
 */
package com.yuntongxun.ecsdk.core.call;

import android.content.Context;
import android.view.View;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.core.BaseService;
import com.yuntongxun.ecsdk.core.NativeResult;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingCallback;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingMessageProcessor;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingParser;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingRequests;
import com.yuntongxun.ecsdk.core.call.meeting.MeetingRequests.Request;
import com.yuntongxun.ecsdk.core.call.meeting.MemberParser;
import com.yuntongxun.ecsdk.core.call.secret.MeetingSecretKey;
import com.yuntongxun.ecsdk.core.jni.IMeetingNativeInterface;
import com.yuntongxun.ecsdk.core.log.LogUtil;
import com.yuntongxun.ecsdk.core.setting.AppSettings;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.platformtools.StringUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the call service's pretreatment and call-state listener, so call events reach
 * onMeetingEvent, onVideoRatioChanged and getRunningType while a meeting call is active.
 */
public class MeetingCoreService extends BaseService implements PreTreatmentListener,
		CallStateListener {
	static final String logTag = LogUtil.getLogTag(MeetingCoreService.class);
	private VoIPCallService callService;// 通话服务类
	private String serviceCallId;// 当前通话id
	/**
	 * Set by putRunningType before a meeting call is placed, passed to makeCallOfType, and checked
	 * by onMeetingEvent to decide whether a call event belongs to a meeting; null after reset.
	 */
	private RunningType runningType;
	protected OnMeetingListener meetingListener;
	/**
	 * Holds the listener from the latest requestMemberVideo or stopMemberVideo, so only one is
	 * kept at a time; events 18 and 19 are dropped while it is null.
	 */
	protected ECMeetingManager.OnMemberVideoFrameChangedListener memberVideoListener;
	private MeetingMessageProcessor messageProcessor;
	/**
	 * The same map instance is passed to both native member-video calls for the life of this
	 * service, and reset does not clear it.
	 */
	private final HashMap<String, Object> memberVideoMap;
	/**
	 * Set on a successful join, or on a successful create when autoJoin is on; cleared by call
	 * event 6 and by reset. getRunningType reports no meeting while this is empty.
	 */
	String currentMeetingId;
	/**
	 * When false, a successful create is reported to the listener at once instead of first calling
	 * into the new meeting.
	 */
	private boolean autoJoin;//加入后直接进入会议
	/**
	 * -1 means no join is waiting for a call result; otherwise it holds the hash of serviceCallId,
	 * used as a made-up serial number in MeetingRequests.
	 */
	private int joinSerialNumber;

	/**
	 * Private so that instances come only from create, which wires the native callback and the
	 * message processor.
	 */
	private MeetingCoreService(Context paramContext) {
		super(paramContext);
		this.memberVideoMap = new HashMap<>();
		this.autoJoin = true;
		this.joinSerialNumber = -1;
	}

	/**
	 * An account that StringUtil.isQualified rejects is prefixed with the app id and "$", so
	 * "1001" becomes appId + "$1001"; the native return code is passed back unchanged.
	 */
	public static int resetVideoMeetingWindow(String paramString, View paramView) {
		if (!StringUtil.isQualified(paramString)) {
			paramString = AppSettings.getAppId() + "$" + paramString;
		}
		int i1 = IMeetingNativeInterface.resetVideoMeetingWindow(paramString, paramView);
		LogUtil.debug(logTag,  "reset video meeting account %s , window %s  , ret %d", new Object[] {paramString, paramView, Integer.valueOf(i1)});
		return i1;
	}

	public static MeetingCoreService create(Context paramContext) {
		MeetingCoreService localService = new MeetingCoreService(paramContext);
		// Registers this instance as the native callback target by method name and JNI signature;
		// the signature (int, String, int, int) returning void must keep matching
		// onMeetingServiceCallback, or native events can no longer reach it.
		IMeetingNativeInterface.setMeetingCallBackParams(localService, "onMeetingServiceCallback", "(ILjava/lang/String;II)V");
		localService.messageProcessor = new MeetingMessageProcessor(localService);
		localService.messageProcessor.setMessageHandler(new MeetingMessageHandler(localService));
		return localService;
	}

	// cuts the meeting number out of a long meeting id
	private static String trimMeetingNo(String paramString) {
		// Only the length picks the slice: a 30-character id yields characters 14 to 29 (16
		// characters), a 25-character id yields characters 14 to 21 (8 characters), and an id
		// shorter than 22 is returned unchanged.
		if (paramString.length() >= 30) {
			paramString = paramString.substring(14, 30);
		} else if (paramString.length() >= 22) {
			paramString = paramString.substring(14, 22);
		}
		return paramString;
	}

	/**
	 * Looks up the Request by serial number and posts the result code to its create-or-join
	 * listener on the UI thread; an empty message falls back to the meeting id stored on the
	 * Request. Any other listener type, or no Request, is only logged.
	 */
	private void notifyCreateOrJoinResult(final int paramInt1, final int paramInt2, String paramString) {
		final Request localRequest = MeetingRequests.find(paramInt1);
		if ((localRequest == null) || (!(localRequest.listener instanceof ECMeetingManager.OnCreateOrJoinMeetingListener))) {
			LogUtil.error(logTag,  "notify ui error , callback %s ", new Object[] { localRequest });
			return;
		}
		if (StringUtil.isNullOrNil(paramString)) {
			paramString = localRequest.meetingId;
		}
		final String str = paramString;
		final ECMeetingManager.OnCreateOrJoinMeetingListener localOnCreateOrJoinMeetingListener = (ECMeetingManager.OnCreateOrJoinMeetingListener)localRequest.listener;
		ECHandlerHelper.postRunnOnUI(new JoinResultNotifier(this, localOnCreateOrJoinMeetingListener, paramInt2, str));
	}

	/**
	 * Places the meeting call and reports success only when the call service returns a non-empty
	 * call id, which is stored in serviceCallId. A missing call service or an empty meeting id
	 * returns false without touching the secret key.
	 */
	private boolean callMeeting(String paramString1, String paramString2, ECMeetingManager.ECMeetingType paramECMeetingType) {
		if ((callService != null) && (!StringUtil.isNullOrNil(paramString1))) {
			// The meeting secret key is prepared for every call, and the password is applied only
			// when one is given, so create's auto-join call passes null and skips it.
			MeetingSecretKey.prepare();
			if (!StringUtil.isNullOrNil(paramString2)) {
				MeetingSecretKey.applyPassword(paramString2);
			}
			if (callService != null) {
				// Registering as pretreatment listener here is undone by call event 6 in
				// onMeetingEvent.
				callService.setPreTreatmentListener(this);
			}
			String str = paramString1;
			if (!StringUtil.isNullOrNil(paramString1)) {
				// A cached original id replaces the given one when present; an empty lookup result
				// falls back to the id as passed in.
				str = MeetingParser.queryOriginalId(paramString1);
				LogUtil.debug(logTag,  "query meeting original id from cache %s , after %s", new Object[] { paramString1, str });
				if (StringUtil.isNullOrNil(str)) {
					str = paramString1;
				}
			}
			// Only the multi-video type places a video call; voice and intercom meetings both use
			// a voice call.
			ECVoIPCallManager.CallType localCallType = ECVoIPCallManager.CallType.VOICE;
			if (paramECMeetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO) {
				localCallType = ECVoIPCallManager.CallType.VIDEO;
			}
			serviceCallId = callService.makeCallOfType(localCallType, str, runningType);
			return !StringUtil.isNullOrNil(serviceCallId);
		}
		return false;
	}

	/**
	 * Maps the meeting type onto the call service's running type; any other type is logged and
	 * leaves the previous running type in place.
	 */
	private void putRunningType(ECMeetingManager.ECMeetingType paramECMeetingType) {
		if (paramECMeetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE) {
			runningType = RunningType.RUNNING_TYPE_CHAT_ROOM;
		} else if (paramECMeetingType == ECMeetingManager.ECMeetingType.MEETING_INTERCOM) {
			runningType = RunningType.RUNNING_TYPE_INTERCOM;
		} else if (paramECMeetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO) {
			runningType = RunningType.RUNNING_TYPE_VIDEO_CONFERENCE;
		} else {
			LogUtil.debug(logTag, "put call service running error , meetingType %s , running type %s", new Object[] { paramECMeetingType, runningType });
			return;
		}
		LogUtil.debug(logTag, "put call service running type %s", new Object[] { runningType });
	}

	/**
	 * Returns true only when a meeting call was actually released; clearing serviceCallId makes a
	 * second call return false.
	 */
	private boolean releaseServiceCall() {
		boolean bool = false;
		if ((!StringUtil.isNullOrNil(serviceCallId)) && (callService != null)) {
			callService.releaseCall(serviceCallId);
			serviceCallId = null;
			bool = true;
		}
		return bool;
	}

	/**
	 * Stores the listener, sets the native video address, trims the meeting id and qualifies the
	 * account like resetVideoMeetingWindow before asking native code for the member's video; the
	 * outcome arrives later as event 18 or 19. The log line prints the untrimmed id.
	 */
	public final int requestMemberVideo(String paramString1, String paramString2, String paramString3, View paramView, String paramString4, int paramInt, ECMeetingManager.OnMemberVideoFrameChangedListener paramOnMemberVideoFrameChangedListener) {
		memberVideoListener = paramOnMemberVideoFrameChangedListener;
		IMeetingNativeInterface.setVideoMeetingAddr(paramString4);
		String meetingNo = trimMeetingNo(paramString1);
		String account = paramString3;
		if (!StringUtil.isQualified(paramString3)) {
			account = AppSettings.getAppId() + "$" + paramString3;
		}
		int i1 = IMeetingNativeInterface.requestMemberVideo(meetingNo, paramString2, account, paramView, paramInt, memberVideoMap);
		LogUtil.debug(logTag,  "request member Video frame , meetingNo %s , meetingPwd %s , account %s   displayView %s  ,ip %s , port %d ,ret %d ", new Object[] { paramString1, paramString2, account, paramView, paramString4, Integer.valueOf(paramInt), Integer.valueOf(i1) });
		return i1;
	}

	/**
	 * Mirrors requestMemberVideo without setting the video address; the trimmed id and qualified
	 * account must match those used when the video was requested.
	 */
	public final int stopMemberVideo(String paramString1, String paramString2, String paramString3, ECMeetingManager.OnMemberVideoFrameChangedListener paramOnMemberVideoFrameChangedListener) {
		memberVideoListener = paramOnMemberVideoFrameChangedListener;
		String meetingNo = trimMeetingNo(paramString1);
		if (!StringUtil.isQualified(paramString3)) {
			paramString3 = AppSettings.getAppId() + "$" + paramString3;
		}
		int i1 = IMeetingNativeInterface.stopMemberVideo(meetingNo, paramString2, paramString3, memberVideoMap);
		LogUtil.error(logTag, "cancel request member Video frame , meetingNo %s , meetingPwd %s , account %s  ,ret %d", new Object[] {paramString1, paramString2, paramString3, Integer.valueOf(i1)});
		return i1;
	}

	/**
	 * Returns state to the constructor defaults, except that memberVideoListener and
	 * memberVideoMap are kept. Afterwards create and join fail until setCallService is called
	 * again, and event 9 is only logged because the message processor is gone.
	 */
	public final void reset() {
		callService = null;
		runningType = null;
		if (messageProcessor != null) {
			MeetingMessageProcessor.release();
			messageProcessor = null;
		}
		currentMeetingId = null;
		serviceCallId = null;
		meetingListener = null;
		joinSerialNumber = -1;
		autoJoin = true;
	}

	/**
	 * Starts an asynchronous create: when the call service is free, native code is asked to create
	 * the meeting and the listener is registered under the returned serial number, so the outcome
	 * arrives later through onMeetingServiceCallback. autoJoin is taken from the params before any
	 * check, so it changes even when the create fails.
	 */
	public final void createMultimediaMeeting(ECMeetingManager.ECCreateMeetingParams paramECCreateMeetingParams, ECMeetingManager.ECMeetingType paramECMeetingType, ECMeetingManager.OnCreateOrJoinMeetingListener paramOnCreateOrJoinMeetingListener) {
		String meetingName = StringUtil.nullAsNil(paramECCreateMeetingParams.getMeetingName());
		String meetingPwd = StringUtil.nullAsNil(paramECCreateMeetingParams.getMeetingPwd());
		String kewords = StringUtil.nullAsNil(paramECCreateMeetingParams.getKeywords());
		autoJoin = paramECCreateMeetingParams.isAutoJoin();
		int i1;
		if ((callService == null) || (callService.isBusy())) {
			// Fixed error code used when there is no call service or it is busy; native code is
			// never called in that case.
			i1 = 170486;
			LogUtil.error(logTag, "create multi meeting error , Call service in task %s", new Object[] { callService != null ? callService.getCurrentTask() : null });
		}
		else {
			putRunningType(paramECMeetingType);
			String localPwd = meetingPwd;
			// Only multi-voice meetings send the password through MeetingSecretKey; other types
			// send it as given, and an empty password is sent as the empty string.
			if (!StringUtil.isNullOrNil(meetingPwd))
				if (paramECMeetingType == ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE)
					localPwd = MeetingSecretKey.applyPassword(meetingPwd);
			// Enum ordinals plus one are sent as native codes, so the first meeting type and the
			// first voice mode both become 1; reordering either enum changes what native code
			// receives.
			NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.createMultimediaMeeting(paramECMeetingType.ordinal() + 1, meetingName, localPwd, kewords, paramECCreateMeetingParams.getVoiceMod().ordinal() + 1, paramECCreateMeetingParams.getSquare(), paramECCreateMeetingParams.isAutoClose(), paramECCreateMeetingParams.isAutoDelete()));
			if (MeetingRequests.register(localResult, new Request(paramECMeetingType, paramOnCreateOrJoinMeetingListener))) {
				LogUtil.debug(logTag, "create multi success serialNumber %d ", new Object[] {Integer.valueOf(localResult.getSerialNumber())});
				return;
			}
			i1 = localResult.getRetValue();
			LogUtil.error(logTag, "create error ret %d ", new Object[] {Integer.valueOf(i1) });
		}
		if (paramOnCreateOrJoinMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
			return;
		}
		// Failures are reported 500 ms later on the UI thread rather than inside this call.
		ECHandlerHelper.postDelayedRunnOnUI(new CreateErrorNotifier(this, paramOnCreateOrJoinMeetingListener, i1), 500L);
	}

	public final void setMeetingListener(OnMeetingListener paramOnMeetingListener) {
		meetingListener = paramOnMeetingListener;
		// The listener is also handed to the message processor, which is null after reset.
		paramOnMeetingListener = meetingListener;
		if (messageProcessor != null)
			messageProcessor.setMeetingListener(paramOnMeetingListener);
	}

	public final void setCallService(VoIPCallService paramVoIPCallService) {
		// Registers this service as the call-state listener of the new call service; passing null
		// only drops the reference.
		callService = paramVoIPCallService;
		if (callService != null)
			callService.setCallStateListener(this);
	}

	/**
	 * Stores the meeting id on the Request so that event 3 can report it when native code sends an
	 * empty message.
	 */
	public final void dismissMultimediaMeeting(final String meetingId, ECMeetingManager.ECMeetingType paramECMeetingType, ECMeetingManager.OnDeleteMeetingListener paramOnDeleteMeetingListener) {
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.dismissMultiMediaMeeting(paramECMeetingType.ordinal() + 1, meetingId));
		if (MeetingRequests.register(localResult, new Request(meetingId, paramECMeetingType, paramOnDeleteMeetingListener))) {
			LogUtil.debug(logTag, "del multi meeting success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnDeleteMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new DeleteErrorNotifier(this, paramOnDeleteMeetingListener, i1, meetingId), 500L);
		}
	}

	public final void queryMultimediaMeetings(String paramString, ECMeetingManager.ECMeetingType paramECMeetingType, ECMeetingManager.OnListAllMeetingsListener<? extends ECMeeting> paramOnListAllMeetingsListener) {
		// The first argument goes straight to native code, with the type encoded as ordinal plus
		// one; the parsed list arrives as event 4.
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.queryMultiMediaMeetings(paramECMeetingType.ordinal() + 1, paramString));
		if (MeetingRequests.register(localResult, new Request(paramECMeetingType, paramOnListAllMeetingsListener))) {
			LogUtil.debug(logTag, "query multi meetings success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnListAllMeetingsListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new ListErrorNotifier(this, paramOnListAllMeetingsListener, i1), 500L);
		}
	}

	public final void queryMeetingMembers(final String meetingId, final ECMeetingManager.ECMeetingType paramECMeetingType, final ECMeetingManager.OnQueryMeetingMembersListener paramOnQueryMeetingMembersListener) {
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.queryMeetingMembers(paramECMeetingType.ordinal() + 1, meetingId));
		// The Request keeps the meeting type as its extra, which event 2 passes to MemberParser.
		if (MeetingRequests.register(localResult, new Request(meetingId, paramECMeetingType, paramOnQueryMeetingMembersListener))) {
			LogUtil.debug(logTag, "query meeting members success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnQueryMeetingMembersListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new QueryMembersErrorNotifier(this, paramOnQueryMeetingMembersListener, i1), 500L);
		}
	}

	public final void deleteMeetingMember(String paramString1, ECMeetingManager.ECMeetingType paramECMeetingType, String paramString2, boolean paramBoolean, ECMeetingManager.OnRemoveMemberFromMeetingListener paramOnRemoveMemberFromMeetingListener) {
		// The boolean is inverted before it goes to native code. The Request keeps the member id,
		// which event 6 reports back instead of the native message.
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.deleteMemberMultiMediaMeeting(paramECMeetingType.ordinal() + 1, paramString1, paramString2, !paramBoolean));
		if (MeetingRequests.register(localResult, new Request(paramString1, paramString2, paramOnRemoveMemberFromMeetingListener))) {
			LogUtil.debug(logTag, "del multi meeting member success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnRemoveMemberFromMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new RemoveMemberErrorNotifier(this, paramOnRemoveMemberFromMeetingListener, i1, paramString2), 500L);
		}
	}

	public final void requestMic(String paramString, ECMeetingManager.OnControlMicInInterPhoneListener paramOnControlMicInInterPhoneListener) {
		// Asking for and releasing the intercom mic use the same native call with true or false;
		// both answers come back as event 8.
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.controlInterphoneMic(true, paramString));
		if (MeetingRequests.register(localResult, new Request(paramString, paramOnControlMicInInterPhoneListener))) {
			LogUtil.debug(logTag, "control inter phone mic success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnControlMicInInterPhoneListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new ControlMicErrorNotifier(this, paramOnControlMicInInterPhoneListener, i1), 500L);
		}
	}

	public final void releaseMic(String paramString, ECMeetingManager.OnReleaseMicInInterPhoneListener paramOnReleaseMicInInterPhoneListener) {
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.controlInterphoneMic(false, paramString));
		if (MeetingRequests.register(localResult, new Request(paramString, paramOnReleaseMicInInterPhoneListener))) {
			LogUtil.debug(logTag, "release inter phone mic success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnReleaseMicInInterPhoneListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new ReleaseMicErrorNotifier(this, paramOnReleaseMicInInterPhoneListener, i1), 500L);
		}
	}

	/**
	 * Joining does not go through a native request. It places the meeting call directly and
	 * registers the listener under a made-up serial number, and the outcome is delivered when the
	 * call reports event 4 or 5 to onMeetingEvent.
	 */
	public final void joinMultimediaMeeting(String paramString1, String paramString2, ECMeetingManager.ECMeetingType paramECMeetingType, ECMeetingManager.OnCreateOrJoinMeetingListener paramOnCreateOrJoinMeetingListener) {
		String meetingNo = StringUtil.nullAsNil(paramString1);
		String meetingPwd = StringUtil.nullAsNil(paramString2);
		if ((callService != null) && (!callService.isBusy())) {
			putRunningType(paramECMeetingType);
			if (callMeeting(meetingNo, meetingPwd, paramECMeetingType)) {
				currentMeetingId = paramString1;
				// If serviceCallId hashes to 12345, the string "retvalue:0, serialNum:12345" is
				// parsed so that MeetingRequests accepts it like a native reply.
				joinSerialNumber = serviceCallId.hashCode();
				MeetingRequests.register(NativeResult.parse("retvalue:0, serialNum:" + joinSerialNumber), new Request(paramString1, paramECMeetingType, paramOnCreateOrJoinMeetingListener));
				return;
			}
		}
		LogUtil.error(logTag, "join meeting error , Call service in task %s", new Object[] { callService != null ? callService.getCurrentTask() : null });
		if (paramOnCreateOrJoinMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
			return;
		}
		// No error code is passed on this path; the notifier gets only the listener.
		ECHandlerHelper.postDelayedRunnOnUI(new JoinErrorNotifier(this, paramOnCreateOrJoinMeetingListener), 500L);
	}

	public final void inviteMembers(String paramString1, String[] paramArrayOfString, boolean paramBoolean, ECMeetingManager.OnInviteMembersJoinToMeetingListener paramOnInviteMembersJoinToMeetingListener) {
		// The member array and flag go to native code together with fixed trailing arguments; the
		// outcome arrives as event 5.
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.inviteJoinMultiMediaMeeting(paramString1, paramBoolean, paramArrayOfString, true, true, ""));
		if (MeetingRequests.register(localResult, new Request(paramString1, paramOnInviteMembersJoinToMeetingListener))) {
			LogUtil.debug(logTag, "invite members success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnInviteMembersJoinToMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new InviteErrorNotifier(this, paramOnInviteMembersJoinToMeetingListener, i1), 500L);
		}
	}

	public final void publishSelfVideo(boolean paramBoolean, String paramString, ECMeetingManager.OnSelfVideoFrameChangedListener paramOnSelfVideoFrameChangedListener) {
		// The boolean is passed to native code unchanged; the answer arrives as event 16 or 17,
		// and the event code, not this argument, sets the flag reported to the listener.
		NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.obtainVideo(paramBoolean, paramString));
		if (MeetingRequests.register(localResult, new Request(paramString, paramOnSelfVideoFrameChangedListener))) {
			LogUtil.debug(logTag, "publish self video success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
		} else if (paramOnSelfVideoFrameChangedListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
		} else {
			int i1 = localResult.getRetValue();
			ECHandlerHelper.postDelayedRunnOnUI(new PublishVideoErrorNotifier(this, paramOnSelfVideoFrameChangedListener, i1), 500L);
		}
	}

	/**
	 * Same flow as createMultimediaMeeting, but always as an intercom meeting and without password
	 * or autoJoin handling.
	 */
	public final void createInterphoneMeeting(String[] paramArrayOfString, ECMeetingManager.OnCreateOrJoinMeetingListener paramOnCreateOrJoinMeetingListener) {
		int i1;
		if ((callService != null) && (!callService.isBusy())) {
			putRunningType(ECMeetingManager.ECMeetingType.MEETING_INTERCOM);
			NativeResult localResult = NativeResult.parse(IMeetingNativeInterface.createInterphoneMeeting(paramArrayOfString));
			if (MeetingRequests.register(localResult, new Request(ECMeetingManager.ECMeetingType.MEETING_INTERCOM, paramOnCreateOrJoinMeetingListener))) {
				LogUtil.debug(logTag, "create inter phone success serialNumber %d ", new Object[] { Integer.valueOf(localResult.getSerialNumber()) });
				return;
			}
			i1 = localResult.getRetValue();
		}
		else {
			i1 = 170486;
		}
		if (paramOnCreateOrJoinMeetingListener == null) {
			LogUtil.error(logTag, "notify ui error , listener null");
			return;
		}
		ECHandlerHelper.postDelayedRunnOnUI(new CreateInterphoneErrorNotifier(this, paramOnCreateOrJoinMeetingListener, i1), 500L);
	}

	@Override
	public final boolean onMeetingEvent(int paramInt1, int paramInt2) {
		// Returns false without acting when no meeting running type is set or a plain VoIP call is
		// running; any other event code returns true.
		if ((runningType == null) || (runningType == RunningType.RUNNING_TYPE_NONE) || (runningType == RunningType.RUNNING_TYPE_VoIP))
		{
			return false;
		}
		switch (paramInt1) {
			default:
				break;
			case 4:
			case 5:
				// The pending join is reported once, using the stored meeting id, and then cleared
				// so a later 4 or 5 event does not report it again.
				if (joinSerialNumber != -1) {
					notifyCreateOrJoinResult(joinSerialNumber, paramInt2, currentMeetingId);
					joinSerialNumber = -1;
				}
				// Any state other than 200 also ends the meeting call, so a failed join leaves no
				// call behind.
				if (paramInt2 == 200) break;
				releaseServiceCall();
				break;
			case 6:
				// Teardown when the meeting call ends: the secret key is deleted, this service
				// stops pre-treating calls, the meeting id is cleared (so getRunningType reports
				// none) and the native video conference is released.
				boolean bool = MeetingSecretKey.delete();
				LogUtil.debug(logTag, "del meeting secret key result %b", new Object[] { Boolean.valueOf(bool) });
				if (callService != null) {
					callService.setPreTreatmentListener(null);
				}
				currentMeetingId = null;
				int i1 = IMeetingNativeInterface.releaseVideoConference();
				LogUtil.debug(logTag, "release meeting ret %d ", new Object[] { Integer.valueOf(i1) });
				break;
		}
		return true;
	}

	/**
	 * The meeting type is only logged; success depends only on whether a meeting call id was
	 * active and could be released.
	 */
	public final boolean exitMeeting(ECMeetingManager.ECMeetingType paramECMeetingType) {
		LogUtil.debug(logTag, "exit meeting type %s ", new Object[] { paramECMeetingType });
		if (releaseServiceCall()) {
			LogUtil.debug(logTag, "exit meeting success mServiceCallId %s , mInnerCallRunningType %s", new Object[] { serviceCallId, runningType });
			return true;
		}
		LogUtil.error(logTag, "exit meeting error mServiceCallId %s , mCallServiceImpl %s ", new Object[] { serviceCallId, callService });
		return false;
	}

	@Override
	public final boolean onVideoRatioChanged(VideoRatio paramVideoRatio) {
		// The ratio is forwarded only when both it and the meeting listener exist; returning false
		// tells the caller it was not handled.
		if (paramVideoRatio == null) {
			LogUtil.error(logTag, "handle video ration change fail , sRatio %s ", new Object[] { paramVideoRatio });
			return false;
		}
		if (meetingListener == null) {
			LogUtil.error(logTag, "notify video ratio change fail callback null");
			return false;
		}
		ECHandlerHelper.postRunnOnUI(new VideoRatioNotifier(this, paramVideoRatio));
		return true;
	}

	@Override
	public final RunningType getRunningType() {
		// Reports a meeting only while both the running type and the meeting id are set; after
		// event 6 clears the id, this returns RUNNING_TYPE_NONE even though runningType is kept.
		if ((runningType == null) || (StringUtil.isNullOrNil(currentMeetingId)))
			return RunningType.RUNNING_TYPE_NONE;
		return runningType;
	}

	public final String getCurrentCallId() {
		// Returns the empty string when the call service has no current call.
		if (callService.getCurrentCall() != null)
			return callService.getCurrentCall().getCallId();
		return "";
	}

	// invoked from native code, looked up by name
	public void onMeetingServiceCallback(int paramInt1, String paramString, int paramInt2, final int serialNumber) {
		LogUtil.debug(logTag, "MeetingCoreService:: event %d , message %s , state %d , serialNumber %d ",
				new Object[] { Integer.valueOf(paramInt1), paramString, Integer.valueOf(paramInt2), Integer.valueOf(serialNumber) });
		switch (paramInt1) {
		case 1:
		case 7:
			// With success and autoJoin, a create is not reported yet: the new meeting's id is
			// parsed and stored, the meeting is called, and the same Request is registered again
			// under the call's made-up serial number, so onMeetingEvent delivers the create result
			// once the call connects.
			if ((paramInt2 == 200) && (autoJoin)) {
				if (callService != null) {
					Request localRequest = MeetingRequests.find(serialNumber);
					if (localRequest == null) {
						LogUtil.error(logTag, "prepare call meeting error , callback %s ", new Object[] { localRequest });
						break;
					}
					ECMeetingManager.ECMeetingType localECMeetingType = (ECMeetingManager.ECMeetingType)localRequest.extra;
					String localMeetingId;
					// The id is parsed per meeting type only when the Request's extra holds a
					// type; otherwise the raw message is used.
					if (localRequest.extra instanceof ECMeetingManager.ECMeetingType) {
						localMeetingId = MeetingParser.parseMeetingId((ECMeetingManager.ECMeetingType)localRequest.extra, paramString);
					} else {
						localMeetingId = paramString;
					}
					currentMeetingId = localMeetingId;
					localRequest.meetingId = localMeetingId;
					// The call is placed with the raw native message, not the parsed id, and
					// without a password.
					if (callMeeting(paramString, null, localECMeetingType)) {
						joinSerialNumber = serviceCallId.hashCode();
						MeetingRequests.register(NativeResult.parse("retvalue:0, serialNum:" + joinSerialNumber), localRequest);
					}
				}
				break;
			}
			// A failure or autoJoin being off reports straight to the create-or-join listener with
			// the native state and message.
			notifyCreateOrJoinResult(serialNumber, paramInt2, paramString);
			break;
		case 2: {
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnQueryMeetingMembersListener)) {
				ECMeetingManager.OnQueryMeetingMembersListener localListener = (ECMeetingManager.OnQueryMeetingMembersListener)localRequest.listener;
				// The member list is parsed whatever the state, using the meeting type stored when
				// the query was registered.
				List<ECMeetingMember> localList = MemberParser.parseMembers((ECMeetingManager.ECMeetingType)localRequest.extra, paramString);
				ECHandlerHelper.postRunnOnUI(new QueryMembersResultNotifier(this, localListener, paramInt2, localList));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 3: {
			// A successful dismiss also ends the active meeting call before the listener is told.
			if (paramInt2 == 200) {
				releaseServiceCall();
			}
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnDeleteMeetingListener)) {
				String localMeetingId = paramString;
				if (StringUtil.isNullOrNil(paramString)) {
					localMeetingId = localRequest.meetingId;
				}
				ECMeetingManager.OnDeleteMeetingListener localListener = (ECMeetingManager.OnDeleteMeetingListener)localRequest.listener;
				ECHandlerHelper.postRunnOnUI(new DeleteResultNotifier(this, localListener, paramInt2, localMeetingId));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 4: {
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnListAllMeetingsListener)) {
				ECMeetingManager.OnListAllMeetingsListener localListener = (ECMeetingManager.OnListAllMeetingsListener)localRequest.listener;
				ECMeetingManager.ECMeetingType localECMeetingType = (ECMeetingManager.ECMeetingType)localRequest.extra;
				List localList = null;
				// The list is parsed only on state 200; on any other state the listener receives
				// null.
				if (paramInt2 == 200) {
					localList = MeetingParser.parseMeetings(localECMeetingType, paramString);
				}
				ECHandlerHelper.postRunnOnUI(new ListResultNotifier(this, localListener, paramInt2, localList));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 5: {
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnInviteMembersJoinToMeetingListener)) {
				// An empty native message falls back to the meeting id stored when the invite was
				// registered.
				String localMeetingId = paramString;
				if (StringUtil.isNullOrNil(paramString)) {
					localMeetingId = localRequest.meetingId;
				}
				ECMeetingManager.OnInviteMembersJoinToMeetingListener localListener = (ECMeetingManager.OnInviteMembersJoinToMeetingListener)localRequest.listener;
				ECHandlerHelper.postRunnOnUI(new InviteResultNotifier(this, localListener, paramInt2, localMeetingId));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 6: {
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnRemoveMemberFromMeetingListener)) {
				StringUtil.isNullOrNil(paramString);
				// The removed member reported is the id stored when the request was registered,
				// not the native message.
				String localMember = (String)localRequest.extra;
				ECMeetingManager.OnRemoveMemberFromMeetingListener localListener = (ECMeetingManager.OnRemoveMemberFromMeetingListener)localRequest.listener;
				ECHandlerHelper.postRunnOnUI(new RemoveMemberResultNotifier(this, localListener, paramInt2, localMember));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 8: {
			Request localRequest = MeetingRequests.find(serialNumber);
			MeetingCallback localListener = localRequest != null ? localRequest.listener : null;
			// Accepts either mic listener, because requestMic and releaseMic both answer through
			// this event; the native message is passed on as it is.
			if ((localRequest != null) && (((localListener instanceof ECMeetingManager.OnControlMicInInterPhoneListener)) || ((localListener instanceof ECMeetingManager.OnReleaseMicInInterPhoneListener)))) {
				ECHandlerHelper.postRunnOnUI(new InterphoneMicResultNotifier(this, localListener, paramInt2, paramString));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 9:
			if (messageProcessor == null) {
				LogUtil.error(logTag, "send receive meeting msg error mMeetingMessageProcessor null");
				break;
			}
			// Meeting messages bypass MeetingRequests: the serial number and raw message go to the
			// message processor, which reports through its own handler.
			messageProcessor.process(serialNumber, paramString);
			break;
		case 16:
		case 17: {
			// Event 16 sets the flag to true and 17 to false; the result goes to the listener
			// stored by publishSelfVideo.
			boolean bool = paramInt1 == 16;
			Request localRequest = MeetingRequests.find(serialNumber);
			if ((localRequest != null) && (localRequest.listener instanceof ECMeetingManager.OnSelfVideoFrameChangedListener)) {
				ECMeetingManager.OnSelfVideoFrameChangedListener localListener = (ECMeetingManager.OnSelfVideoFrameChangedListener)localRequest.listener;
				ECHandlerHelper.postRunnOnUI(new SelfVideoResultNotifier(this, localListener, bool, paramInt2));
				break;
			}
			LogUtil.error(logTag, "notify ui error , callback %s ", new Object[] { localRequest });
			break;
		}
		case 18:
		case 19: {
			// Event 18 sets the flag to true and 19 to false. The message must be JSON; the
			// "meetingId" and "sip" keys are optional and stay null when absent.
			boolean bool = paramInt1 == 18;
			if (StringUtil.isNullOrNil(paramString)) {
				LogUtil.error(logTag, "obtain member video frame callback error .");
				break;
			}
			try {
				JSONObject localJSONObject = new JSONObject(paramString);
				String localMeetingId = null;
				if (localJSONObject.has("meetingId")) {
					localMeetingId = localJSONObject.getString("meetingId");
				}
				String str = null;
				if (localJSONObject.has("sip")) {
					str = localJSONObject.getString("sip");
				}
				// The listener is checked only after parsing, so invalid JSON is logged even when
				// no listener is set.
				if (memberVideoListener == null) {
					LogUtil.error(logTag, "notify ui error , callback null");
					break;
				}
				ECHandlerHelper.postRunnOnUI(new MemberVideoResultNotifier(this, paramInt2, bool, localMeetingId, str));
			} catch (JSONException localJSONException) {
				// A parse failure is logged and the event is dropped without notifying anyone.
				LogUtil.error(logTag, localJSONException, "get JSONException");
			}
			break;
		}
		default:
			break;
		}
	}
}
