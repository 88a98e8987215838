/*
 * Robolectric tests of doctor 1012's advice templates and opinion snippets. They run the list →
 * detail → modify path by hand: each screen is started from the Intent the previous one recorded,
 * and its result is fed back with receiveResult. The tests check voice playback, adding a drug and
 * a recording, saving, and the changes appearing in each screen above. The helpers at the end find
 * rows and buttons by their visible text, searching the view tree depth first. Only rows currently
 * laid out in the ListView are searched.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The advice templates and the opinion snippets of doctor 1012. */
public class MyTemplateActivityTest extends AppTestCase {

    @Before
    public void logIn() {
        // Both prefs are set before each test, so every screen starts logged in as doctor 1012
        // with authentication marked as passed.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "doctorid", "1012");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "isAuthSucceed", "1");
    }

    @Test
    public void editsATemplateFromItsDetailAndTheRowChanges() throws Exception {
        MyTemplateActivity my = start(MyTemplateActivity.class);
        ListView list = (ListView) my.findViewById(R.id.bsListView);
        View row = row(list, "手足癣");
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent toDetail = nextStarted(my);
        // The recorded Intent is copied before it is used to start the detail screen.
        DoctorAdviceDetailActivity detail = start(DoctorAdviceDetailActivity.class, new Intent(toDetail));
        assertEquals("盐酸特比萘芬乳膏", text(detail, R.id.adivce_detial_tem_text3));

        final List<DataSource> played = new ArrayList<DataSource>();
        // Every media source the player is given is recorded, and each one reports 3000 ms of
        // duration.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            played.add(ds);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        LinearLayout voices = (LinearLayout) detail.findViewById(R.id.adivce_detial_tem_line);
        voices.getChildAt(0).performClick();
        // Playback starts off the main thread, so the test polls up to 100 × 50 ms, about 5 s, and
        // then requires exactly one played source.
        for (int i = 0; i < 100 && played.isEmpty(); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(1, played.size());

        detail.findViewById(R.id.right_text).performClick();
        Intent toModify = nextStarted(detail);
        DoctorAdviceModifyActivity modify = start(DoctorAdviceModifyActivity.class, new Intent(toModify));
        ((EditText) modify.findViewById(R.id.et_doc_name_modify)).setText("手足癣（改）");
        // Adding a drug opens RecipeActivity. The picked drug list comes back as result 111 under
        // "rcpdata", as the recipe screen would return it.
        modify.findViewById(R.id.doc_drug_add).performClick();
        Intent toRecipe = nextStarted(modify);
        assertEquals(RecipeActivity.class.getName(), toRecipe.getComponent().getClassName());
        RcpInfo drug = new RcpInfo();
        drug.setDrug_id("m05");
        drug.setMdName("氯雷他定片");
        drug.setNum("2");
        ArrayList<RcpInfo> picked = new ArrayList<RcpInfo>();
        picked.add(drug);
        shadowOf(modify).receiveResult(toRecipe, 111, new Intent().putParcelableArrayListExtra("rcpdata", picked));
        // External storage is marked mounted before recording starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View record = modify.findViewById(R.id.v_record);
        // Pressing down starts a recording and stores its file path in the "path" pref; the test
        // writes an AMR header there to stand for the recorded audio.
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        File sound = new File(PrefsHelper.getString2(modify, "path"));
        sound.getParentFile().mkdirs();
        Files.write(sound.toPath(), "#!AMR\n".getBytes("US-ASCII")); // what the microphone recorded
        // The press is held a little over one second before it is released.
        Thread.sleep(1100);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Submitting must show the success toast and finish the modify screen.
        modify.findViewById(R.id.doc_commit).performClick();
        settle();
        assertEquals("编辑模板提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());

        // Modify's result is passed to the detail screen, which then shows the new name and 2
        // voice entries, the original and the new recording.
        shadowOf(detail).receiveResult(toModify, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        settle();
        assertEquals("手足癣（改）", text(detail, R.id.adivce_detial_tem_text1));
        assertEquals(2, voices.getChildCount());
        detail.findViewById(R.id.left_btn).performClick();
        // Going back sends detail's result to the list, whose row now joins both drug names with
        // "、".
        shadowOf(my).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        row(list, "手足癣（改）");
        assertTrue(holds(row(list, "手足癣（改）"), "盐酸特比萘芬乳膏、氯雷他定片"));
    }

    @Test
    public void longPressDeletesATemplateOnlyAfterTheDialogSaysSo() {
        // This test may run after the edit test, so either name of the other template is accepted
        // below.
        MyTemplateActivity my = start(MyTemplateActivity.class);
        ListView list = (ListView) my.findViewById(R.id.bsListView);
        longPress(list, "玫瑰痤疮");
        // Cancelling the dialog keeps the row. Only "删除" deletes it and shows the toast.
        tapInDialog("取消");
        longPress(list, "玫瑰痤疮");
        tapInDialog("删除");
        assertEquals("删除模板成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(list, "玫瑰痤疮"));
        assertTrue(shown(list, "手足癣") || shown(list, "手足癣（改）"));
    }

    @Test
    public void addsEditsAndDeletesAnOpinionSnippet() {
        // Extra "sugitem" = 1 opens the opinion page, which starts empty.
        MyTemplateActivity my = start(MyTemplateActivity.class, new Intent().putExtra("sugitem", 1));
        ListView list = (ListView) my.findViewById(R.id.opinion_list);
        assertEquals(View.VISIBLE, my.findViewById(R.id.empty_view).getVisibility());
        my.findViewById(R.id.ibtn_add).performClick();
        Intent toAdd = nextStarted(my);
        MoreSugEditActivity add = start(MoreSugEditActivity.class, new Intent(toAdd));
        // Saving checks the title first, then the content. Each empty field shows its own toast
        // and saves nothing.
        add.findViewById(R.id.med_save_btn).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.med_title_et)).setText("饮食");
        add.findViewById(R.id.med_save_btn).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.med_detail_et)).setText("忌辛辣");
        add.findViewById(R.id.med_save_btn).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The editor's result is passed back so the list reloads and shows the new snippet.
        shadowOf(my).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        settle();

        View row = row(list, "饮食");
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent toEdit = nextStarted(my);
        MoreSugEditActivity edit = start(MoreSugEditActivity.class, new Intent(toEdit));
        // Opening the row loads the snippet's content into the editor.
        assertEquals("忌辛辣", text(edit, R.id.med_detail_et));
        ((EditText) edit.findViewById(R.id.med_detail_et)).setText("忌辛辣、海鲜");
        edit.findViewById(R.id.med_save_btn).performClick();
        settle();
        shadowOf(my).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle();
        assertTrue(holds(row(list, "饮食"), "忌辛辣、海鲜"));

        // Deleting the only snippet shows the empty view again.
        longPress(list, "饮食");
        tapInDialog("确定");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, my.findViewById(R.id.empty_view).getVisibility());
    }

    /**
     * Calls the list's long-click listener directly, using the row's position as both position and
     * id.
     */
    static void longPress(ListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, position);
    }

    /** Taps the button with this text in the dialog shown last. */
    static void tapInDialog(String text) {
        // Searches the whole window of the latest dialog, so the button is found by its label
        // wherever it sits.
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        v.performClick();
        settle();
    }

    /**
     * Depth-first search that returns the first TextView or subclass, such as a Button, whose text
     * equals the given text; it returns null if there is none.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The loop condition ends the search at once for views that are not ViewGroups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static boolean shown(ListView list, String text) {
        // Only rows currently laid out as children are searched, so a row scrolled out of view
        // counts as not shown.
        return find(list, text) != null;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown row holding the given text. */
    static View row(ListView list, String text) {
        // Returns the first laid-out child row that holds the text; if none does, it fails with an
        // AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static boolean holds(View v, String text) {
        return find(v, text) != null;
    }
}
