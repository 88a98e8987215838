/*
 * Runs doctor 1012's import path starting from the template list. The add button opens the list of
 * diagnoses not yet imported, and importing with nothing ticked is refused. Ticking two rows and
 * importing finishes with a success toast. Handing that result back to the template list makes
 * both diagnoses appear as templates. When opened again, nothing is left to import, so the empty
 * view shows and the import button is not clickable.
 */
package com.raldenex.activity;

import static com.raldenex.activity.MyTemplateActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Doctor 1012 imports its two past diagnoses as advice templates. */
public class DoctorAdviceUnImportListActivityTest extends AppTestCase {

    @Test
    public void importsTheTickedDiagnosesAndTheTemplateListRefreshes() {
        // Selects doctor 1012 by writing its id to prefs under doctorid before any screen opens.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1012");
        MyTemplateActivity my = start(MyTemplateActivity.class);
        my.findViewById(R.id.ibtn_add).performClick();
        Intent toImport = nextStarted(my);
        // A copy of the recorded intent starts the import screen; the original is kept so the
        // result can be matched to it later.
        DoctorAdviceUnImportListActivity unImported = start(DoctorAdviceUnImportListActivity.class, new Intent(toImport));
        TextView importButton = (TextView) unImported.findViewById(R.id.tv_submit);
        assertTrue(importButton.isClickable());
        importButton.performClick();
        assertEquals("请选择导入的模板", ShadowToast.getTextOfLatestToast());

        ListView list = (ListView) unImported.findViewById(R.id.acdtl_lv_acd);
        // Rows are found by patient name with MyTemplateActivityTest.row, and clicking a row's
        // layout ticks it.
        row(list, "王芳").findViewById(R.id.rl_adapter_doctor).performClick();
        row(list, "周涛").findViewById(R.id.rl_adapter_doctor).performClick();
        importButton.performClick();
        settle();
        assertEquals("批量添加模板成功", ShadowToast.getTextOfLatestToast());
        assertTrue(unImported.isFinishing());
        // The import screen's own result code and intent are handed to the template list as the
        // answer to its request.
        shadowOf(my).receiveResult(toImport, shadowOf(unImported).getResultCode(), shadowOf(unImported).getResultIntent());
        settle();
        ListView templates = (ListView) my.findViewById(R.id.bsListView);
        // These lookups check that the two imported diagnoses now appear in the refreshed template
        // list.
        row(templates, "接触性皮炎");
        row(templates, "脂溢性皮炎");

        DoctorAdviceUnImportListActivity again = start(DoctorAdviceUnImportListActivity.class);
        assertEquals(View.VISIBLE, again.findViewById(R.id.acdtl_empty_view).getVisibility());
        assertFalse(again.findViewById(R.id.tv_submit).isClickable());
    }
}
