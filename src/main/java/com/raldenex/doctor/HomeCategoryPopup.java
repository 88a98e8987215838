/*
 * Builds and at once shows a drop-down menu under anchor, with one row per entry of
 * owner.diseaseMessages: icon, name and a count badge. Opening dims the window to 0.6 and
 * highlights owner.menuButton, and PopupDismissListener undoes both on dismiss. Each row's button
 * gets a PopupItemClickListener holding that row's index.
 */
package com.raldenex.doctor;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenex.pifubao.HttpHelper;
import com.raldenex.pifubao.R;

public class HomeCategoryPopup extends PopupWindow {
    final HomeFragment2 owner;

    public HomeCategoryPopup(HomeFragment2 homeFragment2, Context context, View anchor) {
        super();
        owner = homeFragment2;

        int position;

        View popupView = View.inflate(context, R.layout.search_popup, null);
        LinearLayout menuBodyLayout = (LinearLayout) popupView.findViewById(R.id.menu_body_linearLayout);
        LinearLayout bodyLayout = (LinearLayout) popupView.findViewById(R.id.popup_body_linearLayout);
        // Clears any children the layout resource declares, so only the generated rows appear.
        bodyLayout.removeAllViews();

        for (position = 0; position < owner.diseaseMessages.size(); position++) {
            View menuView = View.inflate(context, R.layout.search_body_item, null);
            ImageButton menuImageButton = (ImageButton) menuView.findViewById(R.id.menu_imageButton);
            TextView menuNameTextView = (TextView) menuView.findViewById(R.id.menu_textView);
            TextView menuPiontTextView = (TextView) menuView.findViewById(R.id.menu_points);

            HttpHelper.loadImageWithPlaceholder("http://api.clinic.example/YCYL/" + owner.diseaseMessages.get(position).getIcon(),
                    menuImageButton, 0, 0, 171, 170);
            menuNameTextView.setText(owner.diseaseMessages.get(position).getName());
            // Integer.parseInt throws NumberFormatException when getNum is not a decimal integer,
            // which aborts the constructor before the popup is shown.
            int point = Integer.parseInt(owner.diseaseMessages.get(position).getNum());

            // Pads the badge by width. 5 shows with two spaces on each side, 42 with one space on
            // each side, and 100 or more as 99+. A negative count also takes this first branch.
            if (point < 10) {
                menuPiontTextView.setText("  " + point + "  ");
            } else if (point < 100) {
                menuPiontTextView.setText(" " + point + " ");
            } else {
                menuPiontTextView.setText("99+");
            }

            menuImageButton.setFocusable(true);
            menuImageButton.setClickable(true);
            // position is copied by value, so each listener keeps its own row index.
            menuImageButton.setOnClickListener(new PopupItemClickListener(this, owner, position));
            bodyLayout.addView(menuView);
        }

        Animation a = AnimationUtils.loadAnimation(context, R.anim.select_category_menu_in);
        menuBodyLayout.startAnimation(a);
        owner.setWindowAlpha(0.6f);
        owner.menuButton.setBackgroundResource(R.drawable.radius_search_category_highlight);

        setWidth(LayoutParams.WRAP_CONTENT);
        setHeight(LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so the popup receives key events, which lets the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(false);

        setContentView(popupView);
        setOnDismissListener(new PopupDismissListener(this, owner));
        this.showAsDropDown(anchor);
    }
}
