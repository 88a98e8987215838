/*
 * Edits the diagnosis of order O20009, which has already been submitted, and then reads the result
 * back through the patient detail screen. The edit screen loads the existing tag and opinion. A
 * result handed back from the diagnosis picker adds a second tag. Submit rejects an opinion made
 * only of blanks and accepts a real one. The request list is kept across both screens, so the
 * final checks can confirm that the detail and diagnosis endpoints were called. The detail screen
 * then shows what the server stored.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;
import com.raldenex.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ModifyPatientDetailActivityTest extends AppTestCase {

    @Test
    public void modifiesTheSubmittedDiagnosisAndRequiresAnOpinion() {
        Context c = RuntimeEnvironment.getApplication();
        PrefsHelper.putString(c, "doctorid", "1001");
        // The list is taken before the screens open and read later, so it must collect every
        // request made after this call.
        List<String> urls = requestedUrls();
        ModifyPatientDetailActivity a = start(ModifyPatientDetailActivity.class,
                new Intent().putExtra("orderId", "O20009").putExtra("patientId", "p02"));
        assertEquals("李强的咨询", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        FlowLayout tags = a.findViewById(R.id.diseaseTagLayout);
        // The current diagnosis loads as the first tag, and the stored opinion fills the text box.
        assertEquals("接触性皮炎", ((TextView) tags.getChildAt(0)).getText().toString());
        EditText opinion = a.findViewById(R.id.et_detail_opinion);
        assertEquals("接触性皮炎，避免接触洗涤剂。", opinion.getText().toString());

        // another diagnosis from the picker
        a.findViewById(R.id.iv_diagnosis).performClick();
        // The picker is opened but never run; its answer is faked below.
        Intent picker = nextStarted(a);
        assertEquals(DiagnosiActivity.class.getName(), picker.getComponent().getClassName());
        DiseasePtInfo eczema = new DiseasePtInfo();
        eczema.setId("L30.9");
        eczema.setName("湿疹");
        ArrayList<DiseasePtInfo> picked = new ArrayList<>();
        picked.add(eczema);
        // The picked list is handed back under "dgsString" as if the picker had returned
        // RESULT_OK. The new diagnosis is appended, so there are 2 tags.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("dgsString", picked));
        assertEquals(2, tags.getChildCount());

        // Two spaces count as empty, so the opinion must be trimmed before it is checked.
        opinion.setText("  ");
        a.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("请输入详细意见", ShadowToast.getTextOfLatestToast());
        // The refused submit keeps the screen open, while a successful one finishes it.
        assertFalse(a.isFinishing());

        opinion.setText("接触性皮炎合并湿疹，戴手套做家务。");
        a.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Saving both reads the sick detail and posts the diagnosis.
        assertTrue(urls.toString(), urls.containsAll(Arrays.asList("https://api.clinic.example/YCYL/app/doctor/sickDetail",
                "https://api.clinic.example/YCYL/app/diagnosis/add")));

        // the server replaced the stored diagnosis
        PatientDetailActivity detail = start(PatientDetailActivity.class, new Intent().putExtra("orderId", "O20009"));
        // Opening the detail screen fetches the order again from the address checked here.
        assertTrue(urls.toString(), urls.contains("https://api.app-server.example/YCYL/app/doctor/sickDetail"));
        assertEquals("接触性皮炎合并湿疹，戴手套做家务。", ((TextView) detail.findViewById(R.id.disDetailView)).getText().toString());
        // The disease line joins the names with three spaces after each, including the last.
        assertEquals("接触性皮炎   湿疹   ", ((TextView) detail.findViewById(R.id.disease)).getText().toString());
        // The saved change leaves one drug entry on the order.
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.drugContainer)).getChildCount());
    }
}
