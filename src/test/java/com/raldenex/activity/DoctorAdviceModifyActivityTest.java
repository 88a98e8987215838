/*
 * Fills the advice-template edit screen one field at a time, pressing save after each step and
 * reading the newest toast. This pins the order of its checks: detail opinion, name, drugs, then
 * diseases. Drugs and diseases arrive as activity results shaped like those of their pickers. With
 * everything filled in, the server refuses template id 1 and the screen stays open.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.raldenex.AppTestCase;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.bean.DoctorAdviceBean;
import com.raldenex.bean.DoctorDiseases;
import com.raldenex.bean.DoctorDrugs;
import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The checks of the template edit screen, in the order it makes them, and a refused save. */
public class DoctorAdviceModifyActivityTest extends AppTestCase {

    @Test
    public void saveNeedsOpinionNameDrugsAndDiseasesAndShowsTheServersRefusal() {
        // Template 1 starts with empty disease and drug lists, so the drug and disease checks fail
        // until results are delivered.
        DoctorAdviceBean bean = new DoctorAdviceBean();
        bean.setId(1);
        bean.setDiseases(new ArrayList<DoctorDiseases>());
        bean.setDrugs(new ArrayList<DoctorDrugs>());
        DoctorAdviceModifyActivity modify = start(DoctorAdviceModifyActivity.class, new Intent().putExtra("beanNew", bean));
        assertEquals("详情意见不能为空", save(modify));
        ((EditText) modify.findViewById(R.id.et_doc_detail_remind_modify)).setText("外用药两周");
        assertEquals("名称不能为空", save(modify));
        ((EditText) modify.findViewById(R.id.et_doc_name_modify)).setText("体癣");
        assertEquals("处理措施不能为空", save(modify));

        modify.findViewById(R.id.doc_drug_add).performClick();
        RcpInfo drug = new RcpInfo();
        drug.setDrug_id("m04");
        drug.setMdName("盐酸特比萘芬乳膏");
        ArrayList<RcpInfo> drugs = new ArrayList<RcpInfo>();
        drugs.add(drug);
        // The drug picker's answer is delivered with request code 111 and a one-item rcpdata list.
        shadowOf(modify).receiveResult(nextStarted(modify), 111, new Intent().putParcelableArrayListExtra("rcpdata", drugs));
        assertEquals("医生意见不能为空", save(modify));

        modify.findViewById(R.id.doc_diesease_add).performClick();
        Intent toPicker = nextStarted(modify);
        // The disease button opens the diagnosis picker, and its answer uses the same dgsString
        // extra that DiagnosiActivity returns.
        assertEquals(DiagnosiActivity.class.getName(), toPicker.getComponent().getClassName());
        DiseasePtInfo disease = new DiseasePtInfo();
        disease.setId("L30.9");
        disease.setName("湿疹");
        ArrayList<DiseasePtInfo> diseases = new ArrayList<DiseasePtInfo>();
        diseases.add(disease);
        shadowOf(modify).receiveResult(toPicker, 0, new Intent().putParcelableArrayListExtra("dgsString", diseases));
        // Every local check now passes, so the toast is the server's refusal for this id, and the
        // screen does not finish.
        assertEquals("模板不存在", save(modify));
        assertFalse(modify.isFinishing());
    }

    /**
     * Clears older toasts first, so a save that shows no toast returns null rather than a stale
     * message.
     */
    private static String save(DoctorAdviceModifyActivity modify) {
        ShadowToast.reset();
        modify.findViewById(R.id.doc_commit).performClick();
        settle();
        return ShadowToast.getTextOfLatestToast();
    }
}
