/*
 * Saves the personal statement and the work history from a freshly registered account's profile,
 * each through its own editor. Each editor refuses an empty save with its own toast and finishes
 * after a successful one. A new profile screen then shows both saved texts.
 */
package com.raldenex.activity;

import static com.raldenex.activity.ConfirmActivityTest.tap;
import static com.raldenex.activity.ConfirmActivityTest.type;
import static com.raldenex.activity.MyREcordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditPerNoteActivityTest extends AppTestCase {

    @Test
    public void savesTheStatementAndTheResumeWhichMayNotBeEmpty() {
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        MyREcordActivity record = start(MyREcordActivity.class);

        record.findViewById(R.id.layout_person_note).performClick();
        EditPerNoteActivity note = start(EditPerNoteActivity.class, nextStarted(record));
        // A statement made only of spaces is refused as empty, just like no text at all.
        type(note, R.id.et_editper_per, "  ");
        tap(note, R.id.btn_mine_editfinish);
        assertEquals("个人说明不能为空", ShadowToast.getTextOfLatestToast());
        type(note, R.id.et_editper_per, "专注痤疮诊治");
        tap(note, R.id.btn_mine_editfinish);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(note.isFinishing());

        // The same profile instance opens the second editor after the first one has finished.
        record.findViewById(R.id.layout_doctor_exper).performClick();
        EditExperActivity exper = start(EditExperActivity.class, nextStarted(record));
        tap(exper, R.id.btn_right);
        assertEquals("履历不能为空", ShadowToast.getTextOfLatestToast());
        type(exper, R.id.et_doc_exp, "三甲医院皮肤科八年");
        tap(exper, R.id.btn_right);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(exper.isFinishing());

        // A new profile instance is started so that both saved texts are read back from the stored
        // profile.
        record = start(MyREcordActivity.class);
        assertEquals("专注痤疮诊治", text(record, R.id.tv_doctor_personal_profile));
        assertEquals("三甲医院皮肤科八年", text(record, R.id.tv_doctor_exper));
    }
}
