/*
 * Keeps the chat history shown beside the video call and moves messages through the ECDevice chat
 * manager. Each send adds a ChitchatBean marked as sent to the shared static list, pushes the
 * whole list to VideoChitchatActivity, then builds and sends an ECMessage. Incoming messages reach
 * OnReceivedMessage, which appends a received bean and pushes the list again. YtxConnectionManager
 * installs the singleton as the chat receive listener before login. This class only appends to the
 * list, so it grows with every message handled.
 */
package com.raldenex.ytx;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.raldenex.bean.ChitchatBean;
import com.raldenex.util.Logger;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.ECVoiceMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.ArrayList;
import java.util.List;

public class YtxChatHelper implements OnChatReceiveListener,
                                      ECChatManager.OnDownloadMessageListener {
    private static YtxChatHelper instance;
    private String tag = "YTXIMChattingHelper";
    private ECChatManager chatManager;
    /**
     * The send and receive paths share this list, and every addChatMessages call passes this same
     * reference.
     */
    static List<ChitchatBean> messages = new ArrayList<ChitchatBean>();
    private ECChatManager.OnSendMessageListener sendListener;
    static Handler handler;

    private YtxChatHelper() {
        chatManager = ECDevice.getECChatManager();
    }

    public static long sendTextMessage(Context context, String content,
            String from,
                                       String to) {
        // 创建一条文本消息，content为消息文本内容
        ChitchatBean bean = new ChitchatBean();
        // The flags are strings: isSend "1" means sent and "0" received; isImage "1" means image
        // and "0" text.
        bean.setIsSend("1");// 发的
        bean.setIsImage("0"); // 字
        bean.setMsg(content);
        bean.setTime(new java.util.Date().toLocaleString());
        messages.add(bean);
        // The bean is listed and shown before the SDK send is tried, so it appears even if sending
        // fails.
        VideoChitchatActivity.addChatMessages(messages);

        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setForm(from);
        msg.setMsgTime(System.currentTimeMillis());
        msg.setTo(to);
        msg.setSessionId(to);
        msg.setDirection(ECMessage.Direction.SEND);
        ECTextMessageBody msgBody = new ECTextMessageBody(content.toString());
        msg.setBody(msgBody);

        // The chat manager is fetched again if the constructor got null. If it is still null, the
        // message is only marked FAILED and nothing is sent.
        if (null == getInstance().chatManager) {
            getInstance().chatManager = ECDevice.getECChatManager();
        }
        if (null != getInstance().chatManager) {// 调用sdk发送接口发送消息到服务器
            msg.setMsgTime(System.currentTimeMillis());
            getInstance().chatManager.sendMessage(msg,
                    getInstance().sendListener);

        } else {
            msg.setMsgStatus(ECMessage.MessageStatus.FAILED);
            return 0;
        }
        // Every path returns 0, so the caller learns nothing about the send outcome.
        return 0;
    }

    public static YtxChatHelper getInstance() {
        if (instance == null) {
            instance = new YtxChatHelper();
        }

        // Each call replaces the static handler with a new Handler bound to the calling thread's
        // Looper, not only the first call. Calling from a thread without a Looper throws.
        handler = new Handler();
        return instance;
    }

    @Override
    public void onServicePersonVersion(int arg0) {
    }

    @Override
    public void onSoftVersion(String arg0, int arg1) {
    }

    // 处理收到的消息
    private synchronized void handleIncomingMessage(ECMessage msg) {

        // Only TXT and IMAGE messages add a bean; FILE and VOICE only record their remote URL, and
        // other types are logged.
        ECMessage.Type msgType = msg.getType();
        msg.getMsgTime();
        Logger.logInfo("", "===========================================");
        String mUrl = null;
        String mThumbnail = null;

        if (msgType == ECMessage.Type.TXT) {
            // 若消息是文本消息
            ECTextMessageBody msgBody = (ECTextMessageBody) msg.getBody();

            Logger.logInfo("", "=====textMessageBody.toString()====="
                    + msgBody.getMessage());
            Logger.logErrorWithTag(tag, msgBody.getMessage());

            ChitchatBean bean = new ChitchatBean();
            bean.setMsg(msgBody.getMessage());
            bean.setIsSend("0");// 收的
            bean.setIsImage("0"); // 字
            // The shown time is when this device handled the message; the message's own time is
            // not used.
            bean.setTime(new java.util.Date().toLocaleString());
            messages.add(bean);

        } else if (msgType == ECMessage.Type.FILE) {
            ECFileMessageBody msgBody = (ECFileMessageBody) msg.getBody();
            mUrl = msgBody.getRemoteUrl();

        } else if (msgType == ECMessage.Type.IMAGE) {
            // 若消息是图片消息
            ECImageMessageBody msgBody = (ECImageMessageBody) msg.getBody();

            String thumbnailUrl = msgBody.getThumbnailFileUrl();
            String remoteUrl = msgBody.getRemoteUrl();

            mUrl = remoteUrl;
            mThumbnail = thumbnailUrl;

            ChitchatBean bean = new ChitchatBean();
            bean.setThumbnailImageUrl(thumbnailUrl);
            bean.setIsImage("1");
            bean.setBigImageUrl(remoteUrl);
            bean.setIsSend("0");// 收的
            bean.setTime(new java.util.Date().toLocaleString());
            messages.add(bean);

        } else if (msgType == ECMessage.Type.VOICE) {
            ECVoiceMessageBody msgBody = (ECVoiceMessageBody) msg.getBody();
            mUrl = msgBody.getRemoteUrl();

        } else {
            Logger.logInfo("ECSDK_Demo",
                    "Can't handle msgType=" + msgType.name() + " , then ignore.");
        }
        // 非文本消息没有远程地址时不刷新
        if (msgType != ECMessage.Type.TXT && TextUtils.isEmpty(mUrl)) {
            // Non-text messages with an empty URL return without a refresh. A FILE or VOICE with a
            // URL still refreshes though it added no bean. Other types always return here, since
            // mUrl stays null.
            return;
        }

        if (!TextUtils.isEmpty(mThumbnail)) {

        }

        // Pushes the whole accumulated list, not only the new entry.
        VideoChitchatActivity.addChatMessages(messages);
    }

    @Override
    public void onReceiveDeskMessage(ECMessage arg0) {

    }

    @Override
    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage arg0) {

    }

    @Override
    public void OnReceivedMessage(ECMessage arg0) {
        Logger.logErrorWithTag("................", "get new msg.....");
        if (arg0 != null) {
            handleIncomingMessage(arg0);
        }
    }

    @Override
    public int onGetOfflineMessage() {

        // Returns -1; the offline-message callbacks below do nothing with what they receive.
        return -1;
    }

    @Override
    public void onOfflineMessageCount(int arg0) {

    }

    @Override
    public void onReceiveMessageNotify(ECMessageNotify arg0) {

    }

    @Override
    public void onReceiveOfflineMessage(List<ECMessage> arg0) {

    }

    @Override
    public void onReceiveOfflineMessageCompletion() {

    }

    /**
     * Same flow as sendTextMessage, but for a local image. The bean keeps the local path as its
     * big-image URL and the display name as its text. The SDK body gets that path with a fixed jpg
     * extension. It is an instance method but still routes through getInstance().
     */
    public long sendImageMessage(String displayName, String pathName,
            String from,
                                 String to) {
        Logger.logInfo("", "mCallFromNumber:" + from + "  mCallToNumber:" + to);

        ChitchatBean bean = new ChitchatBean();
        bean.setIsSend("1");// 发的
        bean.setIsImage("1"); // 图
        bean.setMsg(displayName);
        bean.setTime(new java.util.Date().toLocaleString());
        bean.setBigImageUrl(pathName);
        messages.add(bean);
        VideoChitchatActivity.addChatMessages(messages);
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.IMAGE);
        msg.setForm(from);
        msg.setMsgTime(System.currentTimeMillis());
        msg.setTo(to);
        msg.setSessionId(to);
        msg.setDirection(ECMessage.Direction.SEND);
        ECImageMessageBody imgBody = new ECImageMessageBody();
        imgBody.setFileName(displayName);
        imgBody.setFileExt("jpg");
        imgBody.setLocalUrl(pathName);
        msg.setBody(imgBody);

        if (null == getInstance().chatManager) {
            getInstance().chatManager = ECDevice.getECChatManager();
        }
        if (null != getInstance().chatManager) {// 调用sdk发送接口发送消息到服务器
            msg.setMsgTime(System.currentTimeMillis());
            getInstance().chatManager.sendMessage(msg,
                    getInstance().sendListener);

        } else {
            msg.setMsgStatus(ECMessage.MessageStatus.FAILED);
            return 0;
        }
        return 0;
    }

    @Override
    public void onDownloadMessageComplete(ECError arg0, ECMessage arg1) {

    }

    @Override
    public void onProgress(String arg0, int arg1, int arg2) {

    }

}
