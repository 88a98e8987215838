/*
 * Registers a fresh account, draws a stroke on the signature pad, clears it, draws a second stroke
 * and saves. It then checks the success toast, the stored "ishavesign" flag and that the screen
 * finishes. Last, it opens the record screen and checks that the doctor's sign URL starts with
 * upload/sign/.
 */
package com.raldenex.activity;

import static com.raldenex.activity.ConfirmActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignActivityTest extends AppTestCase {

    /**
     * Sends one touch event straight to the pad, with down time and event time both set to now.
     * Three calls with DOWN, MOVE and UP make one stroke.
     */
    private static void stroke(SignatureView view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void drawsClearsAndUploadsTheSignature() {
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        SignActivity sign = start(SignActivity.class);
        // The pad is taken as the container's first child, so this cast holds only while the
        // layout puts the signature view at index 0.
        SignatureView pad = (SignatureView) ((ViewGroup) sign.findViewById(R.id.sign_canvas_container)).getChildAt(0);

        stroke(pad, MotionEvent.ACTION_DOWN, 40, 40);
        stroke(pad, MotionEvent.ACTION_MOVE, 200, 120);
        stroke(pad, MotionEvent.ACTION_UP, 300, 60);
        // Clearing between the strokes checks that the save below still succeeds when only the
        // second stroke remains.
        tap(sign, R.id.sign_clear_btn);

        stroke(pad, MotionEvent.ACTION_DOWN, 60, 60);
        stroke(pad, MotionEvent.ACTION_MOVE, 220, 100);
        stroke(pad, MotionEvent.ACTION_UP, 320, 80);
        tap(sign, R.id.addrecord_ib);
        assertEquals("保存签名成功", ShadowToast.getTextOfLatestToast());
        assertTrue(PrefsHelper.getBoolean2(sign, "ishavesign"));
        assertTrue(sign.isFinishing());

        // The record screen reads the doctor info back, so this prefix check shows that the upload
        // stored its path for this account.
        String signUrl = start(MyREcordActivity.class).doctorInfo.getSignUrl();
        assertTrue(signUrl, signUrl.startsWith("upload/sign/"));
    }
}
