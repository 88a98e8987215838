package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

public class AddDoctorAdviceActivityTest extends AppTestCase {

    @Test
    public void aChosenTemplateReplacesTheConsultationsDiagnosisDrugsAndOpinion() {
        MoreSugActivityTest.logIn("1001");
        ActivityController<ConsultDetailActivity> detail = MoreSugActivityTest.consultation("O20001");
        detail.get().findViewById(R.id.head_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_add_advice).performClick();
        ShadowActivity.IntentForResult sent = shadowOf(detail.get()).getNextStartedActivityForResult();

        AddDoctorAdviceActivity advice = start(AddDoctorAdviceActivity.class, sent.intent);
        ListView list = (ListView) advice.findViewById(R.id.mylist);
        MoreSugActivityTest.tap(MoreSugActivityTest.row(list, "寻常痤疮"));
        MoreSugActivityTest.tapInDialog("确认");
        assertTrue(advice.isFinishing());
        assertEquals(10, shadowOf(advice).getResultCode());

        shadowOf(detail.get()).receiveResult(sent.intent, 10,
                MoreSugActivityTest.delivered(shadowOf(advice).getResultIntent()));
        EditText opinion = (EditText) detail.get().findViewById(R.id.et_ws_msg);
        assertEquals("诊断为寻常痤疮，注意清淡饮食、规律作息，夜间外用阿达帕林凝胶。", opinion.getText().toString());
        ViewGroup tags = (ViewGroup) detail.get().findViewById(R.id.handleflowlayout);
        assertEquals(1, tags.getChildCount());
        assertEquals("寻常痤疮", ((TextView) tags.getChildAt(0)).getText().toString());
        ListAdapter drugs = ((GridView) detail.get().findViewById(R.id.gv_recipe)).getAdapter();
        assertEquals(1, drugs.getCount());
    }

    @Test
    public void withoutTemplatesTheDoctorIsSentToImportThem() {
        MoreSugActivityTest.logIn("1002");
        AddDoctorAdviceActivity advice = start(AddDoctorAdviceActivity.class);
        assertEquals(View.VISIBLE, advice.findViewById(R.id.empty_text).getVisibility());
        MoreSugActivityTest.tapInDialog("确定");
        ShadowActivity.IntentForResult sent = shadowOf(advice).getNextStartedActivityForResult();
        assertEquals(DoctorAdviceUnImportListActivity.class.getName(), sent.intent.getComponent().getClassName());
    }
}
