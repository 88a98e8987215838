/*
 * Fills the medicine list from the activity's medicineData: each row shows the name, red with a "
 * * " prefix when is_sale is "1", and a radio button whose state comes from selectedMap. getView
 * writes that state back into selectedMap and attaches a MedicineCheckClickListener that adds the
 * medicine to RecipeActivity.medicines. The remove and delete listeners set the entry back to
 * false and refresh this adapter, which makes the button clickable again.
 */
package com.raldenex.activity;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raldenex.bean.MedicineInfo;
import com.raldenex.pifubao.R;

/** 药品列表适配器 */
class MedicineListAdapter extends BaseAdapter {

    MedicineListAdapter(RecipeActivity activity) {
        super();
        this.activity = activity;
    }

    public int getCount() {
        return activity.medicineData.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The default title colors are saved only from a freshly inflated row, before any row is
        // painted red, so that recycled rows can be reset to them.
        if (null == convertView) {
            convertView = View.inflate(activity,
                    R.layout.fragment_recipe_medicine_list_item, null);
            defaultTitleColors = ((TextView) convertView
                    .findViewById(R.id.itemTitle)).getTextColors();
        }
        TextView itemTitle = (TextView) convertView
                .findViewById(R.id.itemTitle);
        RadioButton checkBox = (RadioButton) convertView
                .findViewById(R.id.checkBox);

        if ("1".equals(((MedicineInfo) activity.medicineData.get(position)).getIs_sale())) {

            // Example: name "A" with is_sale "1" shows " * A" in text_color_red2.
            String text = " * "
                    + ((MedicineInfo) activity.medicineData.get(position)).getName();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            itemTitle.setTextColor(activity.getResources().getColor(
                    R.color.text_color_red2));
            itemTitle.setText(builder);
        } else {
            // The colors must be reset here because a recycled view may still be red from a sale
            // item.
            if (defaultTitleColors != null) {
                itemTitle.setTextColor(defaultTitleColors);
            }
            itemTitle.setText(((MedicineInfo) activity.medicineData.get(position))
                    .getName());
        }
   
        // Cleared first so a recycled row does not keep the previous item's check when the name
        // has no entry in selectedMap.
        checkBox.setChecked(false);

        if (activity.selectedMap.containsKey(((MedicineInfo) activity.medicineData.get(position)).getName())) {
            checkBox.setChecked(((Boolean) activity.selectedMap.get(((MedicineInfo) activity.medicineData.get(position)).getName())).booleanValue());
        }
        // A checked row cannot be tapped, so a medicine is taken out only through the recipe
        // list's remove or delete action.
        if (checkBox.isChecked()) {
            checkBox.setClickable(false);
        } else {
            checkBox.setClickable(true);
        }

        // Writing the shown state back means every displayed name ends up with an entry in
        // selectedMap.
        activity.selectedMap
                .put(((MedicineInfo) activity.medicineData.get(position)).getName(),
                        checkBox.isChecked());

        // A new listener is made on every bind so that it carries this row's current position and
        // button.
        checkBox.setOnClickListener(new MedicineCheckClickListener(this,
                position, checkBox));

        return convertView;
    }

    final RecipeActivity activity;

    /**
     * Stays null until the first row is inflated; the null check below covers that case.
     */
    private ColorStateList defaultTitleColors;

}
