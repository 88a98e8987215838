/*
 * Tests for the prescription picker, which lists 7 medicines from the server. A medicine is picked
 * by clicking its row checkbox, which opens a quantity popup; a name that cannot be found can be
 * added by hand. Save returns the chosen list as rcpdata under result code 111, while back returns
 * no list. The static helpers (pick, quantity, search, chosen) work on the package-visible fields
 * medicineData, medicineAdapter, popupWindow and rcpInfos, and they must be called in that order:
 * the popup that quantity reads exists only after pick.
 */
package com.raldenex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldenex.AppTestCase;
import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.R;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RecipeActivityTest extends AppTestCase {

    /**
     * Scans medicineData for an exact name and clicks the checkbox in a view freshly built by the
     * adapter for that row; the popup must then be showing. If no row matches, the loop ends and
     * an AssertionError is thrown.
     */
    static void pick(RecipeActivity recipe, String name) {
        for (int i = 0; i < recipe.medicineData.size(); i++) {
            if (name.equals(recipe.medicineData.get(i).getName())) {
                recipe.medicineAdapter.getView(i, null, null).findViewById(R.id.checkBox).performClick();
                settle(100);
                assertTrue(recipe.popupWindow.isShowing());
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** In the quantity popup: checks n (0: none) and taps done. */
    static void quantity(RecipeActivity recipe, int n) {
        View popup = recipe.popupWindow.getContentView();
        // Radio i sits at index i - 1, so n runs from 1 to 8; n above 8 throws
        // ArrayIndexOutOfBoundsException, and n of 0 only taps done.
        int[] ids = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5, R.id.radio_6, R.id.radio_7, R.id.radio_8};
        if (n > 0) {
            ((RadioButton) popup.findViewById(ids[n - 1])).performClick();
        }
        popup.findViewById(R.id.btn_done).performClick();
        settle(100);
    }

    static void search(RecipeActivity recipe, String text) {
        EditText edit = (EditText) recipe.findViewById(R.id.recipe_medicinetitle);
        // The search field is marked as focused in the shadow before the search action fires.
        shadowOf(recipe).setCurrentFocus(edit);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Joins the row's name and price texts with a space; for a listed medicine the price view
     * shows the quantity and unit, for example "3瓶".
     */
    static String chosen(RecipeActivity recipe, int row) {
        View v = ((ListView) recipe.findViewById(R.id.list_selectedmedicine)).getChildAt(row);
        return ((TextView) v.findViewById(R.id.text_medicine_name)).getText() + " "
                + ((TextView) v.findViewById(R.id.text_medicine_price)).getText();
    }

    @Test
    public void picksMedicinesWithQuantitiesAndAddsOneByHand() {
        RecipeActivity recipe = start(RecipeActivity.class);
        assertEquals(7, recipe.medicineAdapter.getCount());
        pick(recipe, "炉甘石洗剂");
        quantity(recipe, 3);
        // Row 0 is the first medicine chosen.
        assertEquals("炉甘石洗剂 3瓶", chosen(recipe, 0));

        search(recipe, "自配硫磺软膏");
        // A search with no match empties the list and shows a hint offering to add the text by
        // hand.
        assertEquals(0, recipe.medicineAdapter.getCount());
        assertEquals("搜索不到“自配硫磺软膏”，是否需要手动添加?", ((TextView) recipe.findViewById(R.id.text_hint)).getText());
        recipe.findViewById(R.id.add_layout).performClick();
        settle(100);
        // A hand-added medicine gets quantity 1 without the popup, at row 1 after the earlier
        // pick.
        assertEquals("自配硫磺软膏 1", chosen(recipe, 1));

        recipe.findViewById(R.id.top_save).performClick();
        assertEquals(111, shadowOf(recipe).getResultCode());
        ArrayList<RcpInfo> rcp = shadowOf(recipe).getResultIntent().getParcelableArrayListExtra("rcpdata");
        // A listed medicine is returned with its server id m01, while a hand-added one is known by
        // its name.
        assertEquals("m01", rcp.get(0).getDrug_id());
        assertEquals("3", rcp.get(0).getNum());
        assertEquals("自配硫磺软膏", rcp.get(1).getMdName());
        assertEquals("1", rcp.get(1).getNum());
    }

    @Test
    public void needsAQuantityRefusesTheSameNameTwiceAndBackReturnsNothing() {
        RecipeActivity recipe = start(RecipeActivity.class);
        pick(recipe, "氯雷他定片");
        quantity(recipe, 0);
        assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        // Without a quantity the popup stays open, so the second call in the test reuses it.
        assertTrue(recipe.popupWindow.isShowing());
        quantity(recipe, 2);
        assertFalse(recipe.popupWindow.isShowing());

        search(recipe, "冰黄肤乐软膏");
        recipe.findViewById(R.id.add_layout).performClick();
        // A second tap with the same name is refused, so the list keeps one picked and one
        // hand-added entry.
        recipe.findViewById(R.id.add_layout).performClick();
        assertEquals("请不要重复添加", ShadowToast.getTextOfLatestToast());
        assertEquals(2, recipe.rcpInfos.size());

        recipe.findViewById(R.id.top_back).performClick();
        Intent result = shadowOf(recipe).getResultIntent();
        // Back sets a result intent that has no rcpdata extra.
        assertNull(result.getParcelableArrayListExtra("rcpdata"));
    }
}
