/*
 * Singleton implementation of the ECMeetingManager meeting API that validates each request and
 * forwards it to the call controller held by the shared CoreManager. createInstance builds the one
 * instance and hands it the latest CoreManager, while releaseInstance clears that manager and
 * drops the instance. Each operation first checks its arguments; failures are logged and, when a
 * listener was given, reported later by a small Runnable error task posted with a 500 ms delay. It
 * then checks that a CoreManager and call controller exist; if not, it reports 170012 through the
 * listener for most void methods, returns 170012 from int methods, and returns false from
 * exitMeeting.
 */
package com.yuntongxun.ecsdk.core.meeting;

import android.view.View;

import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECMeetingManager.ECCreateMeetingParams;
import com.yuntongxun.ecsdk.ECMeetingManager.ECMeetingType;
import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.core.CoreManager;
import com.yuntongxun.ecsdk.core.BaseManager;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

/**
 * @类描述： Meeting 业务接口实现类
 * */
public class MeetingCoreImpl extends BaseManager implements ECMeetingManager {

    /**
     * Log tag derived from this class by LogUtil.getLogTag and used by every log call in this
     * class.
     */
    private static final String TAG = com.yuntongxun.ecsdk.core.log.LogUtil.getLogTag(MeetingCoreImpl.class);

    /**
     * Private so that instances come only from createInstance; the CoreManager is stored in the
     * inherited coreManager field that every operation reads.
     */
    private MeetingCoreImpl(CoreManager coreManager) {
        this.coreManager = coreManager;
    }
    //单例
    private static MeetingCoreImpl instance = null;

    /**
     * 创建ECMeetingManager实例
     * @param mgr  SDK核心管理类
     * @return ECMeetingManager
     * @throws IllegalArgumentException
     * */
    public static ECMeetingManager createInstance(CoreManager mgr) {
        // A null manager is rejected before the singleton is touched, so a failed call leaves any
        // existing instance and its manager unchanged.
        if(mgr == null) {
            throw new IllegalArgumentException("create Meeting interface error , mCoreManager null") ;
        }

        // Double-checked creation: the outer test skips the lock once an instance exists, and the
        // inner test under the lock stops two racing threads from each building one.
        if (instance == null) {
            synchronized (MeetingCoreImpl.class) {
                if (instance == null) {
                    instance = new MeetingCoreImpl(mgr);
                }
            }
        }
        // Runs on every call, not only on creation; for example createInstance(mgrA) then
        // createInstance(mgrB) returns the same object, with mgrB passed to setCoreManager the
        // second time.
        instance.setCoreManager(mgr);
        return instance;
    }
    /**
     * 释放实例
     * */
    public static void releaseInstance() {
        // Clearing coreManager first means a caller still holding the old reference falls into
        // each operation's null-coreManager guard; calling this twice is harmless, and a later
        // createInstance builds a new object.
        if(instance != null) {
            instance.coreManager = null;
            instance = null;
            com.yuntongxun.ecsdk.core.log.LogUtil.i(TAG, "MeetingCoreImpl release");
        }
    }
    /**
     * 查询所有会议列表
     * @see #setOnMeetingListener(OnMeetingListener)
     *
     * @param keywords 自定义参数
     * @param type 会议类型
     * @param listener 会议操作回调通知
     * */
    @Override
    public void listAllMultiMeetingsByType(String keywords, ECMeetingType type,
                                           ECMeetingManager.OnListAllMeetingsListener<? extends ECMeeting> listener) {
        //参数判断
        if(type == null) {
            // Only the meeting type is validated; null or empty keywords are passed on to
            // queryMultimediaMeetings unchanged.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "query meetings error , keywords %s , meetingType %s" ,
                    keywords , type);
            if(listener != null) {
                // The error reaches the listener through ListMeetingsErrorTask after
                // PARAM_ERROR_DELAY_MILLIS rather than inline, and is skipped entirely when no
                // listener was given.
                ECHandlerHelper.postDelayedRunnOnUI(new ListMeetingsErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }


        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            // Covers both a released manager and a CoreManager without a call controller; unlike
            // the argument guard, this reports 170012 at once, built by buildError without message
            // text.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onListAllMeetings(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        // The listener is passed through, so the outcome of a valid query is delivered from the
        // call controller, not from this class.
        coreManager.getCallController().queryMultimediaMeetings(keywords, type, listener);
    }

    /**
     * 根据会议类型查询会议成员列表
     * @param meetingNo 会议号
     * @param type 会议类型
     * @param listener 会议操作回调通知
     * */
    @Override
    public void queryMeetingMembersByType(String meetingNo, ECMeetingType type,
                                          ECMeetingManager.OnQueryMeetingMembersListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo) || type == null) {
            // A null or empty meeting number or a null type fails here; the log records both
            // values as given.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "query meeting members error , meetingNo %s , meetingType %s" , meetingNo , type);
            if(listener != null) {
                // QueryMembersErrorTask reports the failure with a null second argument after the
                // 500 ms delay.
                ECHandlerHelper.postDelayedRunnOnUI(new QueryMembersErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onQueryMeetingMembers(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        // Valid requests go straight to queryMeetingMembers with the same argument order as this
        // method.
        coreManager.getCallController().queryMeetingMembers(meetingNo , type , listener);
    }

    /**
     * 根据会议类型和会议号删除会议
     * @param meetingType 会议类型
     * @param meetingNo 会议号
     * @param listener 会议操作回调通知
     * */
    @Override
    public void deleteMultiMeetingByType(ECMeetingType meetingType, String meetingNo,
                                         ECMeetingManager.OnDeleteMeetingListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo) || meetingType == null) {
            // The meeting number must be non-empty and the type non-null; both are logged as
            // given.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "del meeting error , meetingNo %s , meetingType %s" , meetingNo , meetingType);
            if(listener != null) {
                // DeleteMeetingErrorTask answers onMeetingDismiss with a null meeting number,
                // whereas the controller-missing path below echoes meetingNo.
                ECHandlerHelper.postDelayedRunnOnUI(new DeleteMeetingErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onMeetingDismiss(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , meetingNo) ;
            return ;
        }
        // Argument order differs from this method's signature: the meeting number comes first and
        // the type second in the dismissMultimediaMeeting call.
        coreManager.getCallController().dismissMultimediaMeeting(meetingNo, meetingType, listener);
    }

    /**
     * Delay in milliseconds before a posted argument-error task runs; every error task scheduled
     * in this class uses it.
     */
    private static final int PARAM_ERROR_DELAY_MILLIS = 500;

    /**
     * 设置会议监听器
     * @param meetingListener 会议操作回调通知
     * */
    @Override
    public void setOnMeetingListener(OnMeetingListener meetingListener) {
        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            // With no core manager or call controller the listener is neither stored nor notified,
            // so a call made after releaseInstance has no effect beyond the log entry.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            return ;
        }
        // The listener is passed on as is, with no null check here.
        coreManager.getCallController().setMeetingListener(meetingListener);
    }

    /**
     * 创建音频会议
     * @param members 成员号码
     * @param listener 会议操作回调通知
     * */
    @Override
    public void createInterPhoneMeeting(String[] members , ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isEmpty(members)) {
            // The members array is checked with PlatformUtil.isEmpty, and the rejected numbers are
            // joined with commas for the log.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "create InterPhone meeting error , members %s " ,
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.join(members, ","));
            if(listener != null) {
                // Posted with the same 500 ms delay as the other argument errors, only when a
                // listener was given.
                ECHandlerHelper.postDelayedRunnOnUI(new CreateInterphoneMeetingErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onCreateOrJoinMeeting(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        // No meeting number or type is involved: the call controller receives only the member
        // numbers and the listener.
        coreManager.getCallController().createInterphoneMeeting(members, listener);
    }
    /**
     * 根据会议类型创建多人会议
     * @param createParams 会议参数实体
     * @param meetingType 会议类型
     * @param listener 会议操作回调通知
     * @see ECCreateMeetingParams 会议参数实体
     * */
    @Override
    public void createMultiMeetingByType(ECCreateMeetingParams createParams , ECMeetingType meetingType ,
            ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        //参数判断
        if(createParams == null) {
            // Only createParams is validated; a null meetingType is still passed to
            // createMultimediaMeeting, though the log prints both.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "create multi meeting error , params [ %s ] , meetingType %s" , createParams, meetingType);
            if(listener != null) {
                // CreateMeetingErrorTask answers through onCreateOrJoinMeeting with a null second
                // argument, the same callback joinMeetingByType uses.
                ECHandlerHelper.postDelayedRunnOnUI(new CreateMeetingErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onCreateOrJoinMeeting(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        coreManager.getCallController().createMultimediaMeeting(createParams, meetingType, listener);
    }

    /**
     * 加入多人会议
     * @param meetingNo 会议号
     * @param meetingPassword 会议密码
     * @param meetingType 会议类型
     * @param listener 会议操作回调通知
     * */
    @Override
    public void joinMeetingByType(String meetingNo, String meetingPassword,
                                  ECMeetingType meetingType, ECMeetingManager.OnCreateOrJoinMeetingListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo) || meetingType == null) {
            // meetingPassword is not checked, so a null or empty password reaches
            // joinMultimediaMeeting unchanged.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "join meeting error , meetingNo %s , meetingType %s" , meetingNo , meetingType);
            if(listener != null) {
                // JoinMeetingErrorTask uses the same callback and code as CreateMeetingErrorTask
                // and differs only in its message text.
                ECHandlerHelper.postDelayedRunnOnUI(new JoinMeetingErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            listener.onCreateOrJoinMeeting(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        coreManager.getCallController().joinMultimediaMeeting(meetingNo, meetingPassword, meetingType,
                listener);
    }

    /**
     * 从多人会议中移除成员
     * @param meetingType 会议类型
     * @param meetingNo 会议号
     * @param member 移除的成员
     * @param listener 会议操作回调通知
     * */
    @Override
    public void removeMemberFromMultiMeetingByType(ECMeetingType meetingType,
                String meetingNo, String member, boolean allowedMode,
                ECMeetingManager.OnRemoveMemberFromMeetingListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)
                || meetingType == null || com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(member)) {
            // meetingNo, meetingType and member must all be present; allowedMode is a plain
            // boolean passed through unchecked.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "del meeting error , meetingNo %s , meetingType %s , removeMember %s ", meetingNo , meetingType , member);
            if(listener != null) {
                ECHandlerHelper.postDelayedRunnOnUI(new RemoveMemberErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            // The controller-missing path echoes member back, so the caller can tell which removal
            // failed.
            listener.onRemoveMemberFromMeeting(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , member) ;
            return ;
        }
        // Argument order changes here too: the meeting number comes before the type in
        // deleteMeetingMember.
        coreManager.getCallController().deleteMeetingMember(meetingNo, meetingType, member, allowedMode, listener);
    }

    /**
     * 邀请成员加入音频会议  {@code #inviteMembersJoinToMeeting(String, String[], boolean, com.yuntongxun.ecsdk.ECMeetingManager.OnInviteMembersJoinToMeetingListener) }
     * @param meetingNo 会议号
     * @param members 成员号码
     * @param listener 会议操作回调通知
     * @see #inviteMembersJoinToMeeting(String, String[], boolean, com.yuntongxun.ecsdk.ECMeetingManager.OnInviteMembersJoinToMeetingListener)
     * @see #createInterPhoneMeeting(String[], com.yuntongxun.ecsdk.ECMeetingManager.OnCreateOrJoinMeetingListener)
     * */
    @Override
    public void inviteMembersJoinToVoiceMeeting(String meetingNo, String[] members, boolean allowedMode,
                                                ECMeetingManager.OnInviteMembersJoinToMeetingListener listener) {
        // Voice invitations follow exactly the path of inviteMembersJoinToMeeting, so any change
        // to its validation applies here as well.
        inviteMembersJoinToMeeting(meetingNo, members, allowedMode, listener);
    }

    /**
     * 邀请成员加入多人会议
     * @param meetingNo 会议号
     * @param members 成员号码
     * @param listener 会议操作回调通知
     * @see #inviteMembersJoinToVoiceMeeting(String, String[], boolean, com.yuntongxun.ecsdk.ECMeetingManager.OnInviteMembersJoinToMeetingListener)
     * */
    @Override
    public void inviteMembersJoinToMeeting(String meetingNo, String[] members,
                      boolean allowedMode, ECMeetingManager.OnInviteMembersJoinToMeetingListener listener) {

        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo) || com.yuntongxun.ecsdk.platformtools.PlatformUtil.isEmpty(members)) {
            // No meeting type is involved; only a non-empty meeting number and a non-empty members
            // array are required, and the members are comma-joined for the log.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "join meeting error , meetingNo %s , members [%s]" ,
                    meetingNo , com.yuntongxun.ecsdk.platformtools.PlatformUtil.join(members, ","));
            if(listener != null) {
                // InviteMembersErrorTask passes null as the meeting number after the 500 ms delay.
                ECHandlerHelper.postDelayedRunnOnUI(new InviteMembersErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            // This path echoes meetingNo back to the listener, unlike the delayed argument-error
            // task.
            listener.onInviteMembersJoinToMeeting(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , meetingNo) ;
            return ;
        }
        coreManager.getCallController().inviteMembers(meetingNo, members, allowedMode, listener);
    }

    /**
     * 控制音频会议麦
     * @param meetingNo 会议号
     * @param listener 会议操作回调通知
     * */
    @Override
    public void controlMicInInterPhoneMeeting(String meetingNo, ECMeetingManager.OnControlMicInInterPhoneListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)) {
            // Only the meeting number is required; RequestMicErrorTask reports an argument error
            // after the 500 ms delay.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "control InterPhone meeting mic error , meetingNo %s " , meetingNo);
            if(listener != null) {
                ECHandlerHelper.postDelayedRunnOnUI(new RequestMicErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            // onControlMicState receives the error with a null second argument.
            listener.onControlMicState(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012) , null) ;
            return ;
        }
        // The control-mic operation maps to requestMic on the call controller.
        coreManager.getCallController().requestMic(meetingNo, listener);
    }

    /**
     * 释放音频会议麦
     * @param meetingNo 会议号
     * @param listener 会议操作回调通知
     * */
    @Override
    public void releaseMicInInterPhoneMeeting(String meetingNo, ECMeetingManager.OnReleaseMicInInterPhoneListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)) {
            // Same single check as controlMicInInterPhoneMeeting, reported through
            // ReleaseMicErrorTask.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "release InterPhone meeting mic error , meetingNo %s " , meetingNo);
            if(listener != null) {
                ECHandlerHelper.postDelayedRunnOnUI(new ReleaseMicErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            // onReleaseMicState takes only the error, so nothing is echoed back on failure.
            listener.onReleaseMicState(
                    com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012));
            return ;
        }
        coreManager.getCallController().releaseMic(meetingNo, listener);
    }

    /**
     * 重置视频会议窗口
     * @param videoTag 视频标识
     * @param videoWiondow 视频显示的容器
     * */
    @Override
    public int resetVideoMeetingWindow(String videoTag, View videoWiondow) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(videoTag) || videoWiondow == null) {
            // Synchronous method: argument errors come back as the 170012 return value, with no
            // listener and no delayed task.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "reset video window error , account %s , videoWindow %s " , videoTag , videoWiondow);
            return 170012;
        }



        // Only coreManager is null-checked on this path, not its call controller; the reset itself
        // is the static CallController.resetVideoWindow, whose int result is returned as is.
        if(coreManager == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            return 170012;
        }
        coreManager.getCallController();
        return com.yuntongxun.ecsdk.core.call.CallController.resetVideoWindow(videoTag, videoWiondow);
    }

    /**
     * 离开会议
     * @param meetingType 会议类型
     * */
    @Override
    public boolean exitMeeting(ECMeetingType meetingType) {
        //请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            // Returns false when no call controller is reachable; otherwise the controller's own
            // boolean result is returned.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            return false;
        }

        return coreManager.getCallController().exitMeeting(meetingType);
    }

    /**
     * 请求视频会议成员视频帧
     * @param meetingNo 会议号
     * @param meetingPassword 会议密码
     * @param account 需要请求视频的成员账号
     * @param displayView 显示视频的view
     * @param localIp 本地ip
     * @param localPort 本地端口
     * @param listener 会议操作回调通知
     * @see #cancelRequestMemberVideoInVideoMeeting(String, String, String, com.yuntongxun.ecsdk.ECMeetingManager.OnMemberVideoFrameChangedListener)
     */
    @Override
    public int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPassword,
                                                  String account, View displayView, String localIp, int localPort,
                                                  ECMeetingManager.OnMemberVideoFrameChangedListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)
                || com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(account)
                || displayView == null
                || com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(localIp)) {
            // The password is logged masked as *** and is not validated; localPort is logged but
            // not range-checked.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "request member Video frame error , meetingNo %s , meetingPwd %s , account %s   displayView %s  ,ip %s , port %d " ,
                    meetingNo , "***",account , displayView , localIp , localPort);
            if(listener != null) {
                // Argument errors are reported twice: 170012 is returned at once and, with a
                // listener, MemberVideoRequestErrorTask later echoes the meeting number and
                // account as given.
                ECHandlerHelper.postDelayedRunnOnUI(new MemberVideoRequestErrorTask(this , listener , meetingNo , account) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return 170012;
        }

        // A missing controller is reported only through the return value; the listener is not
        // called on this path.
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            return 170012;
        }
        // nullAsEmpty turns a null password into an empty string before requestMemberVideo, and
        // the controller's int result is returned.
        return coreManager.getCallController().requestMemberVideo(
                                meetingNo,
                                com.yuntongxun.ecsdk.platformtools.PlatformUtil.nullAsEmpty(meetingPassword),
                                account,
                                displayView,
                                localIp,
                                localPort,
                                listener);
    }

    /**
     * 取消请求视频会议成员视频帧
     * @param meetingNo 会议号
     * @param meetingPassword 会议密码
     * @param account 需要请求视频的成员账号
     * @param listener 会议操作回调通知
     * @see #requestMemberVideoInVideoMeeting(String, String, String, android.view.View, String, int, OnMemberVideoFrameChangedListener)
     */
    @Override
    public int cancelRequestMemberVideoInVideoMeeting(String meetingNo,
                                                    String meetingPassword,
                                                    String account,
                                                    ECMeetingManager.OnMemberVideoFrameChangedListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)
                || com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(account)) {
            // Only meetingNo and account are required; the password is masked in the log and
            // converted by nullAsEmpty below.
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "cancel self Video frame error , meetingNo %s , meetingPwd %s , account %s  " ,
                    meetingNo , "***", account);
            if(listener != null) {
                // Same double report as the request method: 170012 is returned now and
                // MemberVideoCancelErrorTask calls the listener after the delay.
                ECHandlerHelper.postDelayedRunnOnUI(new MemberVideoCancelErrorTask(this , listener , meetingNo , account) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return 170012;
        }
        // As with the request method, a missing controller is reported only through the return
        // value.
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            return 170012;
        }
        // stopMemberVideo's int result is returned to the caller unchanged.
        return coreManager.getCallController().stopMemberVideo(
                meetingNo,
                com.yuntongxun.ecsdk.platformtools.PlatformUtil.nullAsEmpty(meetingPassword),
                account,
                listener);
    }

    /**
     * 发布自己的视频帧
     * @param meetingNo 会议号
     * @param listener 会议操作回调通知
     * @see #cancelPublishSelfVideoFrameInVideoMeeting(String, com.yuntongxun.ecsdk.ECMeetingManager.OnSelfVideoFrameChangedListener)
     */
    @Override
    public void publishSelfVideoFrameInVideoMeeting(String meetingNo, ECMeetingManager.OnSelfVideoFrameChangedListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "publish self Video frame error , meetingNo %s " , meetingNo);
            if(listener != null) {
                // SelfVideoPublishErrorTask sends true, the same flag value the publish call below
                // passes to publishSelfVideo.
                ECHandlerHelper.postDelayedRunnOnUI(new SelfVideoPublishErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            // Here the listener is null-checked on the controller-missing path too, and the true
            // flag matches the one passed to publishSelfVideo.
            if(listener != null) {
                listener.onSelfVideoFrameChanged(true ,
                        com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012));
            }
            return ;
        }
        // publishSelfVideo serves both directions: true here, false in
        // cancelPublishSelfVideoFrameInVideoMeeting.
        coreManager.getCallController().publishSelfVideo(true, meetingNo, listener);
    }

    /**
     * 停止发布自己的视频帧
     * @param meetingNo 会议号
     * @param listener 会议操作回调通知
     * @see #publishSelfVideoFrameInVideoMeeting(String, com.yuntongxun.ecsdk.ECMeetingManager.OnSelfVideoFrameChangedListener)
     */
    @Override
    public void cancelPublishSelfVideoFrameInVideoMeeting( String meetingNo, ECMeetingManager.OnSelfVideoFrameChangedListener listener) {
        //参数判断
        if(com.yuntongxun.ecsdk.platformtools.PlatformUtil.isNullOrEmpty(meetingNo)) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "cancel publish self Video frame error , meetingNo %s " , meetingNo);
            if(listener != null) {
                // SelfVideoCancelErrorTask sends false, matching the flag used by the cancel call
                // below.
                ECHandlerHelper.postDelayedRunnOnUI(new SelfVideoCancelErrorTask(this , listener) ,
                        PARAM_ERROR_DELAY_MILLIS);
            }
            return ;
        }

        // 请求SDK接口
        if(coreManager == null || coreManager.getCallController() == null) {
            com.yuntongxun.ecsdk.core.log.LogUtil.e(TAG, "SDK interface access error ,CoreManager null");
            if(listener != null) {
                // The listener is null-checked here as well, and false matches the cancel
                // direction.
                listener.onSelfVideoFrameChanged(false ,
                        com.yuntongxun.ecsdk.platformtools.PlatformUtil.buildError(170012));
            }
            return ;
        }
        // Same controller call as publishing, with the flag set to false.
        coreManager.getCallController().publishSelfVideo(false, meetingNo, listener);
    }
}
