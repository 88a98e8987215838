/*
 * Reacts to a change of filter radio button on the remark screen. It recolors the buttons, sets
 * technicalLevel for the checked one and reloads the remarks.
 */
package com.raldenex.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class MyRemarkCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    MyRemarkCheckedChangeListener(MyRemarkAcitivity activity) {
        this.activity = activity;
    }

    final MyRemarkAcitivity activity;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < this.activity.effectButtons.size(); i++) {
            // Every button is first reset to the green color, and then the checked one gets -1,
            // which is opaque white as an ARGB int.
            this.activity.effectButtons.get(i).setTextColor(this.activity.getResources().getColor(R.color.myremarek_green));
            if (this.activity.effectButtons.get(i).getId() == checkedId) {
                this.activity.effectButtons.get(i).setTextColor(-1);
                // The button's index in effectButtons picks the filter: 0 clears it, 1 gives "5",
                // 2 gives "3,4" and 3 gives "1,2". Any later index keeps the previous value.
                switch (i) {
                    case 0:
                        this.activity.technicalLevel = "";
                        break;
                    case 1:
                        this.activity.technicalLevel = "5";
                        break;
                    case 2:
                        this.activity.technicalLevel = "3,4";
                        break;
                    case 3:
                        this.activity.technicalLevel = "1,2";
                        break;
                    default:
                        break;
                }
            }
        }
        // loadRemarks() runs once after the loop, even when no button matched checkedId.
        this.activity.loadRemarks();
    }
}
