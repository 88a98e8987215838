/*
 * Fills the work-info editor of a fresh account field by field, pressing the top-right save after
 * each one. This pins the order of its checks: hospital, department, specialties, degree. The
 * department picker refuses to open before a hospital is chosen, and the hospital picker's search
 * narrows its grid. The saved values then appear on a new profile screen with fixed label prefixes
 * and spacing. Reopening the editor saves the same values again.
 */
package com.raldenex.activity;

import static com.raldenex.activity.ConfirmActivityTest.pick;
import static com.raldenex.activity.ConfirmActivityTest.pickDate;
import static com.raldenex.activity.ConfirmActivityTest.popup;
import static com.raldenex.activity.ConfirmActivityTest.tap;
import static com.raldenex.activity.MyREcordActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.raldenex.AppTestCase;
import com.raldenex.pifubao.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditWorkInfoActivityTest extends AppTestCase {

    /**
     * Opens the editor with the intent recorded when the profile's work-info row is clicked.
     */
    private static EditWorkInfoActivity open(MyREcordActivity record) {
        record.findViewById(R.id.layout_work_info).performClick();
        return start(EditWorkInfoActivity.class, nextStarted(record));
    }

    /**
     * Presses save and asserts the newest toast, which is either the first failing check or the
     * success message.
     */
    private static void saveShows(EditWorkInfoActivity edit, String toast) {
        tap(edit, R.id.top_right);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTheWorkInfoInTheFormsOrderAndSavesItAgainUnchanged() {
        RegisterTest.register(SmsLog.newPhone(), "abc123");
        MyREcordActivity record = start(MyREcordActivity.class);
        EditWorkInfoActivity edit = open(record);

        saveShows(edit, "请选择医院");
        tap(edit, R.id.eidt_workinfo_layout_keshi);
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());
        tap(edit, R.id.eidt_workinfo_layout_hospital);
        // the keyboard's search key in the picker's field narrows the list to the hospitals named so
        EditText search = popup().findViewById(R.id.editText);
        search.setText("江南");
        // The action id is masked out of the field's own imeOptions, so the test fires whatever
        // action the layout declares.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
        GridView hospitals = popup().findViewById(R.id.mGridView);
        // Only one hospital matches 江南.
        assertEquals(1, hospitals.getAdapter().getCount());
        // An empty query restores the full grid before 滨海市人民医院 is picked.
        search.setText("");
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
        pick("滨海市人民医院");
        saveShows(edit, "请选择科室");
        tap(edit, R.id.eidt_workinfo_layout_keshi);
        pick("皮肤科");
        saveShows(edit, "请选择擅长");
        tap(edit, R.id.eidt_workinfo_layout_shanchang);
        // Specialties allow several picks in one call.
        pick("足癣", "白癜风");
        saveShows(edit, "请选择学历");
        tap(edit, R.id.eidt_workinfo_layout_degree);
        pick("本科");
        // the start of work the profile shows for a new account stays until another is picked
        tap(edit, R.id.eidt_workinfo_layout_time);
        pickDate();
        saveShows(edit, "保存成功");
        assertTrue(edit.isFinishing());

        record = start(MyREcordActivity.class);
        assertEquals("医院    滨海市人民医院", text(record, R.id.tv_hospital_name));
        // Department and specialty lists end each item with a space, so two picks read 足癣 白癜风 with
        // a trailing space.
        assertEquals("科室    皮肤科 ", text(record, R.id.tv_doctor_office));
        assertEquals("擅长    足癣 白癜风 ", text(record, R.id.tv_doctor_skilled));
        assertEquals("最高学历  本科", text(record, R.id.tv_doctor_education));
        // The expected month is built from the current date in the same yyyy年MM月 pattern, so the
        // assertion holds in any month.
        String month = new SimpleDateFormat("yyyy年MM月").format(new Date());
        assertEquals("开始工作  " + month, text(record, R.id.tv_doctor_beginwork));

        // opened again with the saved values, it saves them as they are
        edit = open(record);
        saveShows(edit, "保存成功");
    }
}
