/*
 * Robolectric tests that drive the patient record screen against the server the suite talks to,
 * for a doctor logged in by the @Before step. Each test builds its screen through open, which
 * passes an order id and an avatar path, and reads menu entries through menu, which shows the
 * popup and returns its content view. The first test reads the views filled for order O20008,
 * downloads and plays its voice note, pauses it, and checks the intents started by the photo
 * viewer and the modify entry. The second test shows that saving O20009 as a template works once:
 * after the save, reopening the same order hides the entry.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.pifubao.R;
import com.raldenex.util.AppPaths;
import com.raldenex.util.PrefsHelper;

import java.io.File;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class PatientDetailActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        // Runs before every test, so the doctor id is already in the preferences when open starts
        // the screen.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1001");
    }

    /**
     * start comes from AppTestCase and returns the created activity; the same intent shape is used
     * by RepubDissActivityTest to reach this screen.
     */
    private static PatientDetailActivity open(String orderId) {
        Intent i = new Intent().putExtra("orderId", orderId).putExtra("head_path", "static/avatar_f.png");
        return start(PatientDetailActivity.class, i);
    }

    /**
     * settle lets the click's work finish before the popup is read; getLatestPopupWindow returns
     * only the most recent popup, so calling this twice on one screen reads the second one.
     */
    private static ViewGroup menu(PatientDetailActivity a) {
        a.findViewById(R.id.moreButton).performClick();
        settle();
        return (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void showsAFinishedConsultationPlaysItsVoiceAndOpensItsPhotos() throws Exception {
        PatientDetailActivity a = open("O20008");
        assertEquals("患者 : 张晓梅", ((TextView) a.findViewById(R.id.nameView)).getText().toString());
        // born 1992-03-14: a year more only once March is reached
        LocalDate today = LocalDate.now();
        // Worked example: on 2026-02-10 the month is 2, below 3, so the age is 2026 - 1992 - 1 =
        // 33; from 2026-03-01 it is 34.
        int age = today.getYear() - 1992 - (today.getMonthValue() < 3 ? 1 : 0);
        assertEquals("女   " + age + "岁", ((TextView) a.findViewById(R.id.sexAgeView)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.disease)).getText().toString().contains("特应性皮炎"));
        assertEquals("特应性皮炎，每日外用保湿剂，洗澡水温不宜过高。",
                ((TextView) a.findViewById(R.id.disDetailView)).getText().toString());
        ViewGroup drugs = a.findViewById(R.id.drugContainer);
        assertEquals("丁酸氢化可的松乳膏", ((TextView) drugs.getChildAt(0).findViewById(R.id.drug_type_name)).getText().toString());
        ViewGroup pics = a.findViewById(R.id.picContainer);
        assertEquals(2, pics.getChildCount());
        assertEquals("2026-12-12", ((TextView) pics.getChildAt(1).findViewById(R.id.pic_time)).getText().toString());

        // the voice note: downloaded from the server into the app's folder, then played
        File clip = new File(AppPaths.APP_DIR, "voice801.amr");
        // MediaInfo(2000, 0) gives a 2000 ms clip with no preparation delay; the shadow player can
        // prepare only a path registered like this.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        AtomicReference<MediaPlayer> player = new AtomicReference<>();
        // The listener captures the player the screen creates, which the wait loop below polls
        // for.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player.set(p));
        ViewGroup voices = a.findViewById(R.id.mvoiceLayout);
        assertEquals("2＂", ((TextView) voices.getChildAt(0)).getText().toString());
        voices.getChildAt(0).performClick();
        // The download does not finish on the test thread, so this polls up to 100 times at 50 ms
        // (about 5 s), running the main looper each time so the callback that creates the player
        // can fire.
        for (int i = 0; i < 100 && player.get() == null; i++) {
            Thread.sleep(50);
            settle();
        }
        // 1306 bytes is the size of the clip served for this consultation, so the whole file was
        // written.
        assertEquals(1306, clip.length());
        settle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.get()).getState());
        // a second tap pauses it
        MediaPlayer playing = player.get();
        voices.getChildAt(0).performClick();
        settle();
        // The second tap reuses the same player instead of creating another one.
        assertSame(playing, player.get());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(playing).getState());

        pics.getChildAt(1).findViewById(R.id.pic_view).performClick();
        Intent viewer = nextStarted(a);
        assertEquals(GetPicShowActivity.class.getName(), viewer.getComponent().getClassName());
        // position is the index of the tapped picture: 1 for the second one.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertTrue(viewer.getStringArrayListExtra("urllist").get(1).endsWith("/YCYL/static/cert.png"));

        // the menu of a consultation whose drugs are not sent and that is no template yet
        ViewGroup m = menu(a);
        assertEquals(View.VISIBLE, m.findViewById(R.id.pop_modify_ptinfo).getVisibility());
        m.findViewById(R.id.pop_modify_ptinfo).performClick();
        Intent modify = nextStarted(a);
        assertEquals(ModifyPatientDetailActivity.class.getName(), modify.getComponent().getClassName());
        // p01 is the patient of order O20008, handed to the edit screen.
        assertEquals("p01", modify.getStringExtra("patientId"));
    }

    @Test
    public void savesAConsultationAsATemplateOnce() {
        PatientDetailActivity a = open("O20009");
        ViewGroup m = menu(a);
        assertEquals(View.VISIBLE, m.findViewById(R.id.layout_save_template).getVisibility());
        // Saving finishes the screen with result code 1 and shows a toast.
        m.findViewById(R.id.layout_save_template).performClick();
        settle();
        assertEquals("保存模板成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());

        // the server now marks the consultation as a template: the entry is gone
        a = open("O20009");
        assertEquals(View.GONE, menu(a).findViewById(R.id.layout_save_template).getVisibility());
    }
}
