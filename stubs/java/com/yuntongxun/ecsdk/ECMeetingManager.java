// Stand-in for the cloud communications SDK: the meeting manager interface (implemented by the
// SDK core's MeetingCoreImpl) with its parameters and listeners.
package com.yuntongxun.ecsdk;

import android.view.View;

import com.yuntongxun.ecsdk.core.call.meeting.MeetingCallback;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;

import java.util.List;

/**
 * Declares the meeting calls, most of them keyed by meeting type. All their listeners extend
 * MeetingCallback, so a notifier holding a MeetingCallback can test which intercom mic listener it
 * has.
 */
public interface ECMeetingManager {

    /** The native engine receives ordinal() + 1. */
    enum ECMeetingType {
        MEETING_MULTI_VOICE, MEETING_MULTI_VIDEO, MEETING_INTERCOM
    }

    class ECCreateMeetingParams {

        /** The native engine receives ordinal() + 1. */
        public enum VoiceMode {
            ALL_TONES
        }

        /**
         * This class has no setters, so name, password and keywords stay null and square stays 0,
         * while voice mode stays ALL_TONES and the three auto flags stay true.
         */
        private String meetingName;
        private String meetingPwd;
        private String keywords;
        private int square;
        private VoiceMode voiceMod = VoiceMode.ALL_TONES;
        private boolean autoClose = true;
        private boolean autoDelete = true;
        private boolean autoJoin = true;

        public String getMeetingName() {
            return meetingName;
        }

        public String getMeetingPwd() {
            return meetingPwd;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getSquare() {
            return square;
        }

        public VoiceMode getVoiceMod() {
            return voiceMod;
        }

        public boolean isAutoClose() {
            return autoClose;
        }

        public boolean isAutoDelete() {
            return autoDelete;
        }

        public boolean isAutoJoin() {
            return autoJoin;
        }
    }

    interface OnCreateOrJoinMeetingListener extends MeetingCallback {
        void onCreateOrJoinMeeting(ECError reason, String meetingNo);
    }

    interface OnDeleteMeetingListener extends MeetingCallback {
        void onMeetingDismiss(ECError reason, String meetingNo);
    }

    interface OnInviteMembersJoinToMeetingListener extends MeetingCallback {
        void onInviteMembersJoinToMeeting(ECError reason, String meetingNo);
    }

    interface OnListAllMeetingsListener<T extends ECMeeting> extends MeetingCallback {
        void onListAllMeetings(ECError reason, List<T> meetings);
    }

    interface OnQueryMeetingMembersListener extends MeetingCallback {
        void onQueryMeetingMembers(ECError reason, List<ECMeetingMember> members);
    }

    interface OnRemoveMemberFromMeetingListener extends MeetingCallback {
        void onRemoveMemberFromMeeting(ECError reason, String member);
    }

    interface OnControlMicInInterPhoneListener extends MeetingCallback {
        void onControlMicState(ECError reason, String speaker);
    }

    interface OnReleaseMicInInterPhoneListener extends MeetingCallback {
        void onReleaseMicState(ECError reason);
    }

    interface OnSelfVideoFrameChangedListener extends MeetingCallback {
        void onSelfVideoFrameChanged(boolean publish, ECError reason);
    }

    interface OnMemberVideoFrameChangedListener extends MeetingCallback {
        void onMemberVideoFrameChangedFailed(ECError reason, boolean request, String meetingNo, String account);
    }

    void listAllMultiMeetingsByType(String keywords, ECMeetingType type,
                                    OnListAllMeetingsListener<? extends ECMeeting> listener);

    void queryMeetingMembersByType(String meetingNo, ECMeetingType type, OnQueryMeetingMembersListener listener);

    void deleteMultiMeetingByType(ECMeetingType meetingType, String meetingNo, OnDeleteMeetingListener listener);

    void setOnMeetingListener(OnMeetingListener meetingListener);

    void createInterPhoneMeeting(String[] members, OnCreateOrJoinMeetingListener listener);

    void createMultiMeetingByType(ECCreateMeetingParams createParams, ECMeetingType meetingType,
                                  OnCreateOrJoinMeetingListener listener);

    void joinMeetingByType(String meetingNo, String meetingPassword, ECMeetingType meetingType,
                           OnCreateOrJoinMeetingListener listener);

    void removeMemberFromMultiMeetingByType(ECMeetingType meetingType, String meetingNo, String member,
                                            boolean allowedMode, OnRemoveMemberFromMeetingListener listener);

    void inviteMembersJoinToVoiceMeeting(String meetingNo, String[] members, boolean allowedMode,
                                         OnInviteMembersJoinToMeetingListener listener);

    void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowedMode,
                                    OnInviteMembersJoinToMeetingListener listener);

    void controlMicInInterPhoneMeeting(String meetingNo, OnControlMicInInterPhoneListener listener);

    void releaseMicInInterPhoneMeeting(String meetingNo, OnReleaseMicInInterPhoneListener listener);

    int resetVideoMeetingWindow(String videoTag, View videoWindow);

    boolean exitMeeting(ECMeetingType meetingType);

    int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPassword, String account, View displayView,
                                         String localIp, int localPort, OnMemberVideoFrameChangedListener listener);

    int cancelRequestMemberVideoInVideoMeeting(String meetingNo, String meetingPassword, String account,
                                               OnMemberVideoFrameChangedListener listener);

    void publishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener);

    void cancelPublishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener);
}
