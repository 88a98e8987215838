/*
 * Binds rows of RecipeActivity's chosen-medicine list from the static RecipeActivity.medicines and
 * the activity's rcpInfos. Each row reuses a MedicineItemHolder kept in its view tag. While
 * selectedIndex is not -1, the row of the medicine just taken from medicineData creates its
 * RcpInfo and opens showQuantityPopup. Every other row shows its stored quantity and unit. Each
 * bind attaches new listeners for the unit area, the delete button and the right area, all tied to
 * that row's position.
 */
package com.raldenex.activity;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldenex.bean.RcpInfo;
import com.raldenex.pifubao.R;
import com.raldenex.util.Logger;

/**
 * Lists the chosen medicines. Row i shows medicines[i] with the quantity from rcpInfos[i],
 * so the two lists must stay aligned by index.
 */
class RecipeMedicineAdapter extends BaseAdapter {

    final RecipeActivity activity;

    RecipeMedicineAdapter(RecipeActivity activity) {
        this.activity = activity;
    }

    /**
     * One holder field serves every row. getView reassigns it on each call, so it refers to the
     * row being bound only for the length of that call.
     */
    MedicineItemHolder holder;

    @Override
    public int getCount() {
        // The count follows the static medicines list. rcpInfos must hold at least as many
        // entries, or binding a row reads past its end.
        return RecipeActivity.medicines.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // A new row is inflated without a parent, and its five child views are looked up once. A
        // recycled row restores the holder from its tag.
        if (convertView == null) {
            holder = new MedicineItemHolder(this);
            convertView = View.inflate(activity, R.layout.local_medicine_item, null);
            holder.textName = (TextView) convertView.findViewById(R.id.text_medicine_name);
            holder.textPrice = (TextView) convertView.findViewById(R.id.text_medicine_price);
            holder.buttonDelete = (ImageButton) convertView.findViewById(R.id.button_delete_medicine);
            holder.layoutLeft = (LinearLayout) convertView.findViewById(R.id.linear_left);
            holder.layoutRight = (RelativeLayout) convertView.findViewById(R.id.linear_right);
            convertView.setTag(holder);
        } else {
            holder = (MedicineItemHolder) convertView.getTag();
        }

        // A medicine whose is_sale is "1" gets a " * " prefix, and the span from 0 to 3 colours
        // exactly those three characters orange. For example, name X becomes " * X".
        if ("1".equals(RecipeActivity.medicines.get(position).getIs_sale())) {
            String text = " * "
                    + RecipeActivity.medicines.get(position)
                    .getName();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(
                    new ForegroundColorSpan(activity.getResources().getColor(
                            R.color.text_color_orange)), 0, 3,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textName.setText(ssb);
        } else {
            holder.textName.setText(RecipeActivity.medicines.get(position)
                    .getName());
        }

        // 说明是刚点击的
        if (activity.selectedIndex != -1) {
            Logger.logErrorWithTag(activity.className, "position..." + position);
            // Only the row holding the medicine just picked from search gets a new entry with
            // quantity 1 and opens the unit popup. Resetting selectedIndex to -1 makes this
            // happen once.
            if (RecipeActivity.medicines
                    .indexOf(activity.medicineData
                            .get(activity.selectedIndex)) == position) {

                // The new entry copies the medicine's name, id and unit, and starts at quantity
                // "1".
                RcpInfo data = new RcpInfo();
                data.setMdName(RecipeActivity.medicines.get(position)
                        .getName());
                data.setDrug_id(RecipeActivity.medicines.get(position)
                        .getId());
                data.setNum("1");
                data.setUnit(RecipeActivity.medicines.get(position).getUnit());
                // add appends, so this row must be the last in medicines to keep rcpInfos
                // aligned by index.
                activity.rcpInfos.add(data);
                // The price text is not set in this branch. showQuantityPopup receives that
                // TextView together with the position and unit.
                activity.showQuantityPopup(holder.textPrice, position,
                        RecipeActivity.medicines.get(position).getUnit());
                activity.selectedIndex = -1;
            } else {
                // Other rows in the same pass show their stored quantity followed by the unit, so
                // num 2 with unit box reads "2box".
                Logger.logErrorWithTag(activity.className, "num...."
                        + activity.rcpInfos.get(position).getNum());
                holder.textPrice
                        .setText(activity.rcpInfos.get(position)
                                .getNum()
                                + RecipeActivity.medicines.get(position)
                                .getUnit());
            }

        } else {
            // With no pending pick, every row shows its rcpInfos quantity joined to the medicine's
            // unit.
            Logger.logErrorWithTag(activity.className, "position...**" + position);
            Logger.logErrorWithTag(activity.className, "num...."
                    + activity.rcpInfos.get(position).getNum());
            holder.textPrice.setText(activity.rcpInfos.get(position)
                    .getNum()
                    + RecipeActivity.medicines.get(position).getUnit());
        }

        // Listeners are rebuilt on every bind so a recycled view acts on its current position, not
        // the one it was first created for.
        holder.layoutLeft.setOnClickListener(new MedicineUnitClickListener(this, position));
        holder.buttonDelete.setOnClickListener(new MedicineRemoveClickListener(this, position));
        holder.layoutRight.setOnClickListener(new MedicineDeleteClickListener(this, position));
        return convertView;
    }
}
