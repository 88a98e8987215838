/*
 * Drives the diagnosis picker through Robolectric. Helpers click a listed row by name, type a
 * query and fire the keyboard's search action, and read the chosen-disease tags back as strings.
 * The first test ticks two listed diseases and adds a third by hand when the search finds nothing.
 * It then checks that confirm finishes with the listed diseases and the custom names in separate
 * extras. The second test checks that duplicates are refused, that tags can be removed, and that
 * back returns neither extra.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.bean.DiseasePtInfo;
import com.raldenex.pifubao.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DiagnosiActivityTest extends AppTestCase {

    /**
     * Scans diseaseInfos for the exact name and clicks the checkbox of a freshly built row view at
     * that index. If no entry matches, the test fails, so a disease hidden by the current filter
     * is reported here instead of being skipped quietly.
     */
    static void pick(DiagnosiActivity diag, String name) {
        for (int i = 0; i < diag.diseaseInfos.size(); i++) {
            if (name.equals(diag.diseaseInfos.get(i).getName())) {
                diag.adapter.getView(i, null, null).findViewById(R.id.item_checkbox).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    static void search(DiagnosiActivity diag, String text) {
        EditText edit = (EditText) diag.findViewById(R.id.disease_search_edittext);
        // The field is made the current focus before the search action fires, as a user's keyboard
        // would leave it.
        shadowOf(diag).setCurrentFocus(edit);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Reads the label of each child of the tags container in container order. The tests compare
     * the list as a joined string such as [湿疹, 甲周疣].
     */
    static List<String> tags(DiagnosiActivity diag) {
        ViewGroup group = (ViewGroup) diag.findViewById(R.id.disease_tags_container);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i).findViewById(R.id.disease_tag_text)).getText().toString());
        }
        return out;
    }

    @Test
    public void picksListedAndCustomDiagnosesAndReturnsThem() {
        DiagnosiActivity diag = start(DiagnosiActivity.class);
        // All twelve diseases are listed before any search narrows the adapter.
        assertEquals(12, diag.adapter.getCount());
        pick(diag, "湿疹");
        pick(diag, "接触性皮炎");
        search(diag, "手部角化皲裂");
        // The query matches no listed disease, so the list is empty and the manual-add prompt
        // quotes the query.
        assertEquals(0, diag.adapter.getCount());
        assertEquals("搜索不到“手部角化皲裂”，是否需要手动添加?", ((TextView) diag.findViewById(R.id.diagnosis_add_tettview)).getText());
        diag.findViewById(R.id.diagnosis_add_add_btn).performClick();
        assertEquals("[湿疹, 接触性皮炎, 手部角化皲裂]", tags(diag).toString());

        // Confirm returns two extras. The listed picks go as parcelables under dgsString, and the
        // hand-added names go as strings under dgsCus, so only the two listed diseases are in the
        // first.
        diag.findViewById(R.id.right_btn).performClick();
        assertTrue(diag.isFinishing());
        Intent result = shadowOf(diag).getResultIntent();
        ArrayList<DiseasePtInfo> listed = result.getParcelableArrayListExtra("dgsString");
        assertEquals(2, listed.size());
        // 湿疹 was picked first and comes back first with its code L30.9.
        assertEquals("L30.9", listed.get(0).getId());
        assertEquals("[手部角化皲裂]", result.getStringArrayListExtra("dgsCus").toString());
    }

    @Test
    public void refusesDuplicatesRemovesTagsAndBackReturnsNothing() {
        DiagnosiActivity diag = start(DiagnosiActivity.class);
        pick(diag, "湿疹");
        // Picking the same row a second time adds no second tag; a toast refuses it instead.
        pick(diag, "湿疹");
        assertEquals("请不要重复添加", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        search(diag, "甲周疣");
        diag.findViewById(R.id.diagnosis_add_add_btn).performClick();
        // Adding the same custom name twice is refused the same way, so the tags hold one listed
        // and one custom disease.
        diag.findViewById(R.id.diagnosis_add_add_btn).performClick();
        assertEquals("请不要重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals("[湿疹, 甲周疣]", tags(diag).toString());

        // the tag's cross takes the disease out and frees its row
        ViewGroup group = (ViewGroup) diag.findViewById(R.id.disease_tags_container);
        group.getChildAt(0).findViewById(R.id.disease_tag_close_btn).performClick();
        assertEquals("[甲周疣]", tags(diag).toString());
        // An empty search restores the full list, so the removed disease's row at index 0 can be
        // checked as no longer ticked.
        search(diag, "");
        assertFalse(((RadioButton) diag.adapter.getView(0, null, null).findViewById(R.id.item_checkbox)).isChecked());

        // Back finishes with a result intent that carries neither dgsString nor dgsCus.
        diag.findViewById(R.id.left_btn).performClick();
        Intent result = shadowOf(diag).getResultIntent();
        assertNull(result.getParcelableArrayListExtra("dgsString"));
        assertNull(result.getStringArrayListExtra("dgsCus"));
    }
}
