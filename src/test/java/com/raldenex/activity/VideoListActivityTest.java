/*
 * Drives the video queue screen, which lists the signed-in doctor's booked patients and calls them
 * one at a time. The first test has the first patient answer and a diagnosis submitted. Then the
 * second patient fails three calls, and the test checks the button label after each return and
 * that the queue ends empty. tapAndCall and back act out leaving for the call screen and coming
 * back: the queue is paused and stopped, then restarted and resumed. IVoIPNative.setFarSideAnswers
 * is static state shared by all tests, and the @After method sets it back to answering. The second
 * test covers the refusals when there is no booking and after a failed connect state.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;
import com.raldenex.ytx.VideoChitchatActivity;
import com.raldenex.ytx.VideoChitchatActivityTest;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The video queue of today's booked patients and the calls it places. */
public class VideoListActivityTest extends AppTestCase {

    @Before
    public void freshQueue() {
        // Sets the stored "isfirstandsucceed" value to 0 before each test, so the start button
        // begins at its first label.
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "isfirstandsucceed", 0);
    }

    @After
    public void farSideAnswers() {
        // Restores the answering far side after every test. The first test switches it off, and
        // any later test would otherwise see every call fail.
        IVoIPNative.setFarSideAnswers(true);
    }

    private static String row(VideoListActivity list, int index, int id) {
        // Builds a new row view from the adapter instead of reading the list's children, so it
        // does not depend on the list having been laid out.
        View row = list.adapter.getView(index, null, null);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the button; the queue screen stops while the call screen runs until it closes. */
    private static VideoChitchatActivity tapAndCall(ActivityController<VideoListActivity> c, String voipId) {
        c.get().findViewById(R.id.video_start_button).performClick();
        Intent intent = nextStarted(c.get());
        assertEquals(voipId, intent.getStringExtra("VOIP_ID"));
        // Pausing and stopping the queue while the call runs matches an activity covered by
        // another one. That lets the restart in back run whatever the queue does on return.
        c.pause().stop();
        return VideoChitchatActivityTest.call(intent);
    }

    private static void back(ActivityController<VideoListActivity> c, VideoChitchatActivity call) {
        assertTrue(call.isFinishing());
        // Brings the queue back to the foreground; settle lets any refresh it posts finish before
        // the label or rows are read.
        c.restart().resume();
        settle();
    }

    @Test
    public void callsTheFirstPatientAndMovesOnAfterAnAnswerOrThreeFailedCalls() {
        Context app = RuntimeEnvironment.getApplication();
        VideoChitchatActivityTest.signIn("1013", "80081013");
        Intent open = new Intent().setClassName(app, VideoListActivity.class.getName());
        ActivityController<VideoListActivity> c = Robolectric.buildActivity(VideoListActivity.class, open).setup();
        settle();
        VideoListActivity list = c.get();
        Button button = list.findViewById(R.id.video_start_button);
        assertEquals("开始", button.getText().toString());
        // Account 1013 has two bookings today in the backend the tests run against; the first is
        // the 08:00-09:00 slot.
        assertEquals(2, list.adapter.getCount());
        assertEquals("患者 :刘建国,男", row(list, 0, R.id.tv_user_name));
        assertEquals("时间 :08:00-09:00", row(list, 0, R.id.tv_appoint_time));

        // the first patient answers; the diagnosis is given and submitted
        VideoChitchatActivity call = tapAndCall(c, "80082003");
        assertEquals("O21301", call.getIntent().getStringExtra("order_id"));
        assertEquals("p03", call.getIntent().getStringExtra("patientid"));
        // Waits past the answer delay so the simulated far side has picked up before the diagnosis
        // is entered.
        settle(IVoIPNative.ANSWERED_DELAY_MS);
        call.findViewById(R.id.diagnosis_layout).performClick();
        // Hands the diagnosis screen's result straight back to the call, with one diagnosis in the
        // "dgsCus" list, as if the picker had returned it.
        shadowOf(call).receiveResult(nextStarted(call), 0,
                new Intent().putStringArrayListExtra("dgsCus", new ArrayList<>(Arrays.asList("湿疹"))));
        call.findViewById(R.id.confirm).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        back(c, call);
        // After an answered call the label moves on and the answered patient leaves the list, so
        // one row remains.
        assertEquals("下一个", button.getText().toString());
        assertEquals(1, list.adapter.getCount());
        assertEquals("患者 :孙丽华,女", row(list, 0, R.id.tv_user_name));

        // the next patient doesn't answer: redial, dial again, then the queue moves on
        IVoIPNative.setFarSideAnswers(false);
        // Each unanswered call moves the label one step: after the first failure it offers a
        // redial, after the second a further dial, and after the third the next patient. The third
        // failure also takes the patient out of the queue.
        for (String next : new String[] {"重拨", "再拨", "下一个"}) {
            call = tapAndCall(c, "80082004");
            settle(IVoIPNative.ANSWERED_DELAY_MS);
            assertEquals("呼叫失败", VideoChitchatActivityTest.status(call));
            // The extra two seconds let the call screen close itself after showing the failure
            // status.
            settle(2000);
            back(c, call);
            assertEquals(next, button.getText().toString());
        }
        assertEquals(0, list.adapter.getCount());
        assertEquals("暂时没有约", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startNeedsABookedPatientAndTheSignedInAccount() {
        VideoChitchatActivityTest.signIn("1002", "80081002");
        VideoListActivity empty = start(VideoListActivity.class);
        assertEquals("暂时没有约", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.video_start_button).performClick();
        assertEquals("暂无预约病人", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(empty));

        VideoChitchatActivityTest.signIn("1001", "80081001");
        VideoListActivity list = start(VideoListActivity.class);
        assertEquals(2, list.adapter.getCount());
        // Reports a failed connect state with code 175004. The queue then answers the start button
        // with the signed-in-elsewhere toast and opens no call.
        ECDevice.notifyConnectState(ECDevice.ECConnectState.CONNECT_FAILED, 175004);
        settle();
        list.findViewById(R.id.video_start_button).performClick();
        assertEquals("您的账号可能已在异地登陆，您已离线，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(list));
    }
}
