/*
 * Drives the doctor's video-call screen against the cloud SDK. signIn stores the doctor and VoIP
 * ids in preferences and connects through YtxConnectionManager. call opens VideoChitchatActivity
 * from an intent shaped like the queue's, after waiting out the SDK core's 2 s gap between calls,
 * and status reads the state text in the chronometer view. Before each test the doctor is signed
 * in and patient 80082005 is called; after it the call is hung up and the far side is set to
 * answer again. The tests step through the SDK's alerting and answer delays with settle(ms).
 */
package com.raldenex.ytx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.activity.DiagnosiActivity;
import com.raldenex.activity.PatientDetailActivity;
import com.raldenex.activity.RecipeActivity;
import com.raldenex.bean.RcpInfo;
import com.raldenex.bean.YTXUserInfo;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The in-call consultation with a patient of doctor 1001's queue. */
public class VideoChitchatActivityTest extends AppTestCase {

    /** Signs the doctor's cloud account in, as login and the main screen do. */
    public static void signIn(String doctorId, String voipAccount) {
        Context app = RuntimeEnvironment.getApplication();
        // YtxConnectionManagerTest reuses this and later expects doctorid to be emptied when the
        // doctor chooses to exit.
        PrefsHelper.putString(app, "doctorid", doctorId);
        PrefsHelper.putString(app, "voip_account", voipAccount);
        YTXUserInfo info = new YTXUserInfo();
        info.setVoipId(voipAccount);
        info.setVoipPwd("pw");
        info.setAppId("8aaf0708600000000000000000000001");
        info.setAppToken("5c3a0d2f7e6b4a1c9d8e7f6a5b4c3d2e");
        // The settle lets the SDK's main-thread init and connect callbacks run before any call is
        // placed.
        YtxConnectionManager.connect(app, info);
        settle();
        // Each sign-in makes the far side answer again, undoing an earlier
        // setFarSideAnswers(false).
        IVoIPNative.setFarSideAnswers(true);
    }

    /** The call screen as the queue opens it; the SDK core refuses a second call within 2 s. */
    public static VideoChitchatActivity call(Intent intent) {
        // Blocks for 2.1 s of real time, just past the 2 s gap, so a call placed right after the
        // previous hang-up is not refused.
        sleep(2100);
        // Callers pass an intent that holds only extras, so the screen is named here with the
        // app's package.
        intent.setClassName("com.raldenex.pifubao", VideoChitchatActivity.class.getName());
        VideoChitchatActivity a = Robolectric.buildActivity(VideoChitchatActivity.class, intent).setup().get();
        // no window manager shows the host's windows: its views are told the window is visible, so the timer ticks
        a.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        // This settle delivers the first call events, so the status starts at the "calling" text.
        settle();
        return a;
    }

    public static String status(Activity call) {
        // Before the answer this view shows state text such as ringing or call failed; after the
        // answer it shows the running timer.
        return ((TextView) call.findViewById(R.id.chronometer_videocall)).getText().toString();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Puts the interrupt flag back rather than dropping it; in that case the wait may end
            // early.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The second test replaces this with a second call.
     */
    private VideoChitchatActivity call;

    @Before
    public void callAPatient() {
        signIn("1001", "80081001");
        // The extras are the patient's VoIP account, the order id that the patient-detail screen
        // later receives, the avatar path and the patient id.
        call = call(new Intent().putExtra("VOIP_ID", "80082005").putExtra("order_id", "O20005")
                .putExtra("photo_head", "static/avatar_f.png").putExtra("patientid", "p05"));
    }

    @After
    public void hangUp() {
        IVoIPNative.setFarSideAnswers(true);
        // Ends whatever call is active, so the next test's call is not refused.
        VideoCallHelper.hangUp();
        settle();
    }

    private static String lastSent() {
        // Reads the SDK's record of sent messages, newest last. It assumes at least one message
        // with a text body and throws otherwise.
        List<ECMessage> sent = ECDevice.getECChatManager().getSentMessages();
        return ((ECTextMessageBody) sent.get(sent.size() - 1).getBody()).getMessage();
    }

    @Test
    public void answeredCallRunsTheTimerControlsChatAndSendsDiagnosisAsText() {
        assertEquals("正在呼叫对方", status(call));
        // After ALERTING_DELAY_MS the text turns to ringing. After the answer delay plus 1 s the
        // timer must read between 00:00:01 and 00:00:03, which leaves room for timing slack.
        settle(IVoIPNative.ALERTING_DELAY_MS);
        assertEquals("对方正在响铃", status(call));
        settle(IVoIPNative.ANSWERED_DELAY_MS + 1000);
        assertTrue(status(call), status(call).matches("视频中:00:00:0[1-3]"));
        // Once answered, exactly one local preview view is added, and it is attached to the
        // window.
        assertEquals(1, call.previewContainer.getChildCount());
        assertTrue(call.previewContainer.isAttachedToWindow());

        call.findViewById(R.id.switch_camera).performClick();
        assertEquals(0, call.cameraIndex);
        // switch_big_image toggles the control bar: the first click hides the bar while the button
        // stays shown, and the second click brings the bar back.
        call.findViewById(R.id.switch_big_image).performClick();
        assertEquals(View.GONE, call.findViewById(R.id.controls).getVisibility());
        assertTrue(call.findViewById(R.id.switch_big_image).isShown());
        call.findViewById(R.id.switch_big_image).performClick();
        assertEquals(View.VISIBLE, call.findViewById(R.id.controls).getVisibility());
        call.findViewById(R.id.toggle_layout).performClick();
        assertEquals(View.GONE, call.findViewById(R.id.video_container).getVisibility());

        // confirm needs a diagnosis once the call was answered
        call.findViewById(R.id.confirm).performClick();
        // Once the call is answered, confirm with no diagnosis only shows the "diagnosis can't be
        // empty" toast and the screen stays open; in the other test, confirm before an answer
        // leaves.
        assertEquals("诊断信息不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(call.isFinishing());

        // the field hides the action panel while the keyboard is up; the keyboard button brings it back
        shadowOf(call).setCurrentFocus(call.findViewById(R.id.input));
        call.findViewById(R.id.input).performClick();
        assertFalse(call.findViewById(R.id.diagnosis_layout).isShown());
        assertTrue(call.findViewById(R.id.send).isShown());
        call.findViewById(R.id.input_button).performClick();
        assertTrue(call.findViewById(R.id.diagnosis_layout).isShown());
        ((EditText) call.findViewById(R.id.input)).setText("请把患处对准镜头");
        call.findViewById(R.id.send).performClick();
        assertEquals("请把患处对准镜头", lastSent());
        ECMessage text = ECMessage.createECMessage(ECMessage.Type.TXT);
        text.setBody(new ECTextMessageBody("好的医生"));
        // Received messages are posted to the main thread. The settle delivers both, giving three
        // rows: the sent text, the received text and the received image.
        ECDevice.notifyReceivedMessage(text);
        ECMessage photo = ECMessage.createECMessage(ECMessage.Type.IMAGE);
        ECImageMessageBody body = new ECImageMessageBody();
        body.setRemoteUrl("http://api.clinic.example/YCYL/static/avatar_m.png");
        photo.setBody(body);
        ECDevice.notifyReceivedMessage(photo);
        settle();
        ListView chat = call.findViewById(R.id.chat_messages);
        assertEquals(3, chat.getAdapter().getCount());
        View received = chat.getAdapter().getView(1, null, chat);
        assertEquals("好的医生", ((TextView) received.findViewById(R.id.tv_left_text)).getText().toString());
        // Clicking the image in row 2 opens the picture viewer with that image's remote URL as the
        // only entry in its list.
        chat.getAdapter().getView(2, null, chat).findViewById(R.id.iv_left_image).performClick();
        Intent viewer = nextStarted(call);
        assertEquals(GetPicShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("http://api.clinic.example/YCYL/static/avatar_m.png"), viewer.getStringArrayListExtra("urllist"));

        call.findViewById(R.id.diagnosis_layout).performClick();
        Intent diagnosis = nextStarted(call);
        assertEquals(DiagnosiActivity.class.getName(), diagnosis.getComponent().getClassName());
        // The diagnosis comes back with request code 0 and one term; the screen sends it to the
        // patient as a "doctor's opinion" text line.
        shadowOf(call).receiveResult(diagnosis, 0,
                new Intent().putStringArrayListExtra("dgsCus", new ArrayList<>(Arrays.asList("黄褐斑"))));
        assertEquals("医生意见 :   黄褐斑", lastSent());
        call.findViewById(R.id.recipe_layout).performClick();
        Intent recipe = nextStarted(call);
        assertEquals(RecipeActivity.class.getName(), recipe.getComponent().getClassName());
        RcpInfo drug = new RcpInfo();
        drug.setMdName("氢醌乳膏");
        drug.setNum("2");
        drug.setUnit("支");
        // The recipe comes back with request code 111 and one drug. The screen sends a "treatment"
        // line built from name, number and unit: 氢醌乳膏, 2 and 支 give "氢醌乳膏,数量为:2支".
        shadowOf(call).receiveResult(recipe, 111,
                new Intent().putParcelableArrayListExtra("rcpdata", new ArrayList<>(Arrays.asList(drug))));
        assertEquals("处理措施 : 氢醌乳膏,数量为:2支", lastSent());

        call.findViewById(R.id.patient_layout).performClick();
        Intent patient = nextStarted(call);
        assertEquals(PatientDetailActivity.class.getName(), patient.getComponent().getClassName());
        // The patient screen is opened for the order id that came in the call intent.
        assertEquals("O20005", patient.getStringExtra("orderId"));
    }

    @Test
    public void unansweredCallFailsAndClosesAndConfirmBeforeAnswerLeaves() {
        // the queue's patient is ringing; confirm before an answer hangs up and leaves
        settle(IVoIPNative.ALERTING_DELAY_MS);
        // Confirm while the far side is still ringing hangs up, stores isfirstandsucceed 2 and
        // finishes the screen.
        call.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals(2, PrefsHelper.getInt2(call, "isfirstandsucceed"));
        assertTrue(call.isFinishing());

        // The far side now never answers. isfirstandsucceed is reset to 0 first, so the 2 read
        // later must come from the failed call.
        IVoIPNative.setFarSideAnswers(false);
        PrefsHelper.putInt(call, "isfirstandsucceed", 0);
        // This call carries no avatar or patient id extras.
        call = call(new Intent().putExtra("VOIP_ID", "80082005").putExtra("order_id", "O20005"));
        settle(IVoIPNative.ANSWERED_DELAY_MS);
        // After the answer delay the status reads "call failed". The screen stays open at first
        // and has closed after a further 2 s.
        assertEquals("呼叫失败", status(call));
        assertEquals(2, PrefsHelper.getInt2(call, "isfirstandsucceed"));
        assertFalse(call.isFinishing());
        settle(2000);
        assertTrue(call.isFinishing());
    }
}
