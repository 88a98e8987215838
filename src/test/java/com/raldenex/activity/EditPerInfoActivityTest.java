/*
 * Registers a fresh account, opens the personal-info editor from the profile, and saves it. The
 * save first demands a name and then a title, in that order. After a successful save, the editor
 * finishes with result code 2 and a new profile screen shows the name and title. Reopening the
 * editor restores the female choice and the title.
 */
package com.raldenex.activity;

import static com.raldenex.activity.ConfirmActivityTest.pick;
import static com.raldenex.activity.ConfirmActivityTest.tap;
import static com.raldenex.activity.ConfirmActivityTest.type;
import static com.raldenex.activity.MyREcordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditPerInfoActivityTest extends AppTestCase {

    @Test
    public void savesNameSexAndTitleAndTheProfileShowsThem() {
        // A newly registered phone gives an account whose name and title are unset, so the first
        // save fails on the name.
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        MyREcordActivity record = start(MyREcordActivity.class);
        record.findViewById(R.id.layout_person_info).performClick();
        EditPerInfoActivity edit = start(EditPerInfoActivity.class, nextStarted(record));

        tap(edit, R.id.btn_mine_editfinish);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_editper_name, "周敏");
        tap(edit, R.id.btn_mine_editfinish);
        assertEquals("请选择职称", ShadowToast.getTextOfLatestToast());
        tap(edit, R.id.ll_editper_job);
        // The tap opens a popup list, and pick chooses 住院医师 from it.
        pick("住院医师");
        edit.findViewById(R.id.rb_editper_female).performClick();
        tap(edit, R.id.btn_mine_editfinish);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        // A new profile instance is started so it loads the saved values instead of keeping its
        // earlier state.
        record = start(MyREcordActivity.class);
        assertEquals("周敏", text(record, R.id.tv_doctor_name));
        assertEquals("住院医师", text(record, R.id.tv_doctor_job_title));
        record.findViewById(R.id.layout_person_info).performClick();
        edit = start(EditPerInfoActivity.class, nextStarted(record));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_editper_female)).isChecked());
        assertEquals("住院医师", text(edit, R.id.tv_editper_job));
    }
}
