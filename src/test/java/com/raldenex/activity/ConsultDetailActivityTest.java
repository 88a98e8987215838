/*
 * Robolectric tests that drive ConsultDetailActivity from the patient list's hand-over to a
 * submitted answer, then ask the backend over HTTP what it stored. open starts the activity with a
 * patient record. pickerFor clicks a button, checks which activity the consult asked for and
 * starts that activity with the very same intent. handBack feeds the picker's result back to the
 * consult, which must follow the picker's own save click. recordVoice plays the touch sequence of
 * the record button. server reads the stored order, so each test depends on the backend
 * replacement being up; the last test stops it and restarts it afterwards.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldenex.AppTestCase;
import com.raldenex.bean.MyPatientInfo;
import com.raldenex.pifubao.GetPicShowActivity;
import com.raldenex.pifubao.R;
import com.raldenex.server.BackendServer;
import com.raldenex.util.PrefsHelper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConsultDetailActivityTest extends AppTestCase {

    /** What the patient list hands over for a current text consultation of doctor 1001. */
    private static ConsultDetailActivity open(String orderId, String patientId) {
        // Stored before start so the preference is in place when the activity is created and reads
        // it.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1001");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyPatientInfo p = new MyPatientInfo();
        p.setOrderId(orderId);
        p.setPatientId(patientId);
        p.setOrderType("1");
        p.setAction("0");
        return start(ConsultDetailActivity.class, new Intent().putExtra("data", p));
    }

    /** The picker the button starts, run as the app runs it; handBack returns its result. */
    private static <T extends Activity> T pickerFor(ConsultDetailActivity consult, int button, Class<T> cls) {
        consult.findViewById(button).performClick();
        // The intent the consult asked to start; asserting its class first makes a wrong button
        // fail here rather than inside the picker.
        Intent asked = nextStarted(consult);
        assertEquals(cls.getName(), asked.getComponent().getClassName());
        // Starting with the consult's own intent carries its extras to the picker as in the app.
        return start(cls, asked);
    }

    private static void handBack(ConsultDetailActivity consult, Activity picker) {
        // Names the picker's class so the shadow can match this result to the consult's pending
        // request for that picker and recover its request code.
        Intent asked = new Intent().setClassName("com.raldenex.pifubao", picker.getClass().getName());
        // Result code and intent are whatever the picker set before finishing, so its save button
        // must already have been clicked.
        shadowOf(consult).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Holds the record button, the finger moving a little as it does; the phone's microphone writes
     * a short sound where it was told.
     */
    private static void recordVoice(ConsultDetailActivity consult) throws Exception {
        View button = consult.findViewById(R.id.recordButton);
        // All three events share the down time t; their event times step 0, 100 and 1200 ms.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // By the time ACTION_DOWN is handled, the activity has stored its output path under
        // "path"; 64 zero bytes there give the upload a file to send.
        Files.write(Paths.get(PrefsHelper.getString2(consult, "path")), new byte[64]);
        // A move of two and one pixels from the down point, too small to cancel the recording.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 7, 6, 0));
        assertEquals(View.VISIBLE, consult.findViewById(R.id.recordingIndicatorView).getVisibility()); // still recording
        // Real time passes because the activity measures the length itself; 1200 ms comes out as
        // the 1 second read back from the label and from the server's voiceTime.
        Thread.sleep(1200);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * setDoOutput together with getOutputStream makes this a POST of the JSON body, sent to the
     * same base path the app uses; the answer is parsed as one JSON object.
     */
    private static JsonObject server(String endpoint, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.clinic.example/YCYL/app/" + endpoint).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void answersAConsultationWhichMovesToFinished() throws Exception {
        ConsultDetailActivity consult = open("O21009", "p03");
        // The title is built from the backend's record for patient p03, followed by the
        // consultation suffix.
        assertEquals("刘建国的咨询", ((TextView) consult.findViewById(R.id.head_title)).getText());
        // born 1975-11-20: a year more only once November is reached
        LocalDate today = LocalDate.now();
        // One year is subtracted while the current month is before November; only the month is
        // compared, not the day.
        int age = today.getYear() - 1975 - (today.getMonthValue() < 11 ? 1 : 0);
        assertEquals("男  " + age + "岁", ((TextView) consult.findViewById(R.id.detail_sex)).getText().toString());
        AdapterView<?> photos = (AdapterView<?>) consult.findViewById(R.id.scro);
        // Position 0 is the first photo, and a null view is enough for the click; the viewer
        // receives the whole list of URLs.
        photos.performItemClick(null, 0, 0);
        Intent viewer = nextStarted(consult);
        assertEquals(GetPicShowActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://api.clinic.example/YCYL/static/photo.png", viewer.getStringArrayListExtra("urllist").get(0));

        DiagnosiActivity diag = pickerFor(consult, R.id.portrait_doctor1, DiagnosiActivity.class);
        // One diagnosis is picked from the list, and it is stored with its code L25.9. The
        // searched one is added by hand, so its id reaches the server empty, as the diseaseList
        // check below expects.
        DiagnosiActivityTest.pick(diag, "接触性皮炎");
        DiagnosiActivityTest.search(diag, "手部职业性皮炎");
        diag.findViewById(R.id.diagnosis_add_add_btn).performClick();
        diag.findViewById(R.id.right_btn).performClick();
        handBack(consult, diag);
        // One chip for each of the two diagnoses.
        assertEquals(2, ((ViewGroup) consult.findViewById(R.id.handleflowlayout)).getChildCount());

        RecipeActivity recipe = pickerFor(consult, R.id.portrait_doctor2, RecipeActivity.class);
        RecipeActivityTest.pick(recipe, "丁酸氢化可的松乳膏");
        RecipeActivityTest.quantity(recipe, 2);
        RecipeActivityTest.pick(recipe, "炉甘石洗剂");
        // Dismissing the quantity popup leaves the second drug at 1, which the adapter shows with
        // its unit as "1瓶".
        recipe.popupWindow.dismiss(); // a tap outside keeps the default quantity
        RecipeActivityTest.search(recipe, "自配硫磺软膏");
        recipe.findViewById(R.id.add_layout).performClick();
        recipe.findViewById(R.id.top_save).performClick();
        handBack(consult, recipe);
        AdapterView<?> chosen = consult.findViewById(R.id.gv_recipe);
        // Three drugs in the order added: the first with quantity 2, the second with 1, and the
        // hand-added third with 1 and no unit.
        assertEquals(3, chosen.getAdapter().getCount());
        assertEquals("1瓶", ((TextView) chosen.getAdapter().getView(1, null, chosen).findViewById(R.id.tv_media_count)).getText().toString());
        // a medicine added by hand has no unit: its count alone
        assertEquals("1", ((TextView) chosen.getAdapter().getView(2, null, chosen).findViewById(R.id.tv_media_count)).getText().toString());

        ((EditText) consult.findViewById(R.id.et_ws_msg)).setText("避免接触洗涤剂，外用药每日2次。");
        recordVoice(consult);
        ViewGroup voices = (ViewGroup) consult.findViewById(R.id.voicelayout);
        // The voice label is the seconds followed by a full-width quote mark.
        assertEquals("1＂", ((TextView) voices.getChildAt(0)).getText().toString());
        // getTextSize returns pixels, so it is compared with the dimension in pixels, with a delta
        // of zero.
        assertEquals(consult.getResources().getDimensionPixelSize(R.dimen.voice_textsize),
                ((TextView) voices.getChildAt(0)).getTextSize(), 0);

        consult.findViewById(R.id.consult_ok).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(consult.isFinishing());

        JsonObject detail = server("doctor/sickDetail", "{\"orderId\":\"O21009\"}").getAsJsonObject("data");
        // Status "2" is the finished state that the test's name refers to.
        assertEquals("2", detail.get("consultStatus").getAsString());
        assertEquals("避免接触洗涤剂，外用药每日2次。", detail.get("detail").getAsString());
        assertEquals("[{\"id\":\"L25.9\",\"name\":\"接触性皮炎\"},{\"id\":\"\",\"name\":\"手部职业性皮炎\"}]", detail.get("diseaseList").toString());
        String drugs = detail.get("prescriptionList").toString();
        assertTrue(drugs, drugs.contains("\"drugId\":\"m02\",\"drugName\":\"丁酸氢化可的松乳膏\",\"amount\":\"2\""));
        // The voice was uploaded under upload/voice/ and its length recorded as 1 second.
        assertTrue(detail.get("voices").toString().matches(".*\"voiceUrl\":\"upload/voice/[^\"]+\",\"voiceTime\":1,.*"));
    }

    @Test
    public void submitNeedsADiagnosisAndAPatient() {
        // A null patient id lets the patient check be reached. The first submit, with no diagnosis
        // yet, is refused with the diagnosis message, so the diagnosis is checked first.
        ConsultDetailActivity consult = open("O21008", null);
        consult.findViewById(R.id.consult_ok).performClick();
        assertEquals("诊断信息不能为空", ShadowToast.getTextOfLatestToast());

        DiagnosiActivity diag = pickerFor(consult, R.id.portrait_doctor1, DiagnosiActivity.class);
        DiagnosiActivityTest.pick(diag, "寻常痤疮");
        diag.findViewById(R.id.right_btn).performClick();
        handBack(consult, diag);
        consult.findViewById(R.id.consult_ok).performClick();
        settle();
        assertEquals("病人编号为空", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the activity open.
        assertFalse(consult.isFinishing());
    }

    @Test
    public void voiceUploadFailureStopsTheSubmit() throws Exception {
        ConsultDetailActivity consult = open("O21007", "p23");
        DiagnosiActivity diag = pickerFor(consult, R.id.portrait_doctor1, DiagnosiActivity.class);
        DiagnosiActivityTest.pick(diag, "湿疹");
        diag.findViewById(R.id.right_btn).performClick();
        handBack(consult, diag);
        recordVoice(consult);

        // the server can't be reached
        BackendServer.start().stop();
        try {
            consult.findViewById(R.id.consult_ok).performClick();
            settle();
        } finally {
            // Restarted even if the click throws, so later tests find the backend running.
            BackendServer.start();
        }
        // The failed voice upload ends the submit with its toast, before the answer is sent.
        assertEquals("上传语音文件失败!", ShadowToast.getTextOfLatestToast());
        assertFalse(consult.isFinishing());
    }
}
