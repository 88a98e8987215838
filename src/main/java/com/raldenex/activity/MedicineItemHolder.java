/*
 * Holds the views of one row in the recipe medicine list, plus the adapter that created it, so the
 * row does not look up its views again.
 */
package com.raldenex.activity;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MedicineItemHolder {

        public TextView textPrice;
        public TextView textName;
        final RecipeMedicineAdapter parent;
        public LinearLayout layoutLeft;
        public RelativeLayout layoutRight;
        public ImageButton buttonDelete;

        MedicineItemHolder(RecipeMedicineAdapter adapter) {
            super();
            parent = adapter;
        }
    }
