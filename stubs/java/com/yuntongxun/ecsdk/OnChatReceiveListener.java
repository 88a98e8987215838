// Stand-in for the cloud communications SDK: receiver of chat messages.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

/**
 * Callbacks for live, offline, group-notice and desk chat messages.
 */
public interface OnChatReceiveListener {
    void OnReceivedMessage(ECMessage message);

    void onReceiveMessageNotify(ECMessageNotify notify);

    void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice);

    void onOfflineMessageCount(int count);

    int onGetOfflineMessage();

    void onReceiveOfflineMessage(List<ECMessage> messages);

    void onReceiveOfflineMessageCompletion();

    void onServicePersonVersion(int version);

    void onReceiveDeskMessage(ECMessage message);

    void onSoftVersion(String version, int mode);
}
