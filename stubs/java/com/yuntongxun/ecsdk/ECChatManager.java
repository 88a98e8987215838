// Stand-in for the cloud communications SDK: the chat manager. Messages sent are kept and
// reported sent on the main thread; there is no cloud to carry them further.
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ECChatManager {

    public interface OnSendMessageListener {
        void onSendMessageComplete(ECError error, ECMessage message);

        void onProgress(String msgId, int totalByte, int progressByte);
    }

    public interface OnDownloadMessageListener {
        void onDownloadMessageComplete(ECError error, ECMessage message);

        void onProgress(String msgId, int totalByte, int progressByte);
    }

    private final List<ECMessage> sentMessages = new ArrayList<ECMessage>();

    ECChatManager() {
    }

    public void sendMessage(final ECMessage message, final OnSendMessageListener listener) {
        if (message == null) {
            return;
        }
        synchronized (sentMessages) {
            sentMessages.add(message);
        }
        message.setMsgStatus(ECMessage.MessageStatus.SUCCESS);
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onSendMessageComplete(new ECError(200), message);
                }
            });
        }
    }

    /** The messages sent so far, oldest first. */
    public List<ECMessage> getSentMessages() {
        synchronized (sentMessages) {
            return Collections.unmodifiableList(new ArrayList<ECMessage>(sentMessages));
        }
    }
}
