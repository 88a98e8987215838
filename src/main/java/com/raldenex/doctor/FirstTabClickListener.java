/*
 * Click handler for the first patient tab: it highlights the first tab, dims the second, stores
 * status "1" under the fragment's status key and reloads the list from the first page.
 */
package com.raldenex.doctor;

import android.view.View;

import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

class FirstTabClickListener implements View.OnClickListener
{
    final PatientListFragment fragment;
    
    FirstTabClickListener(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view)
    {
        this.fragment.firstTabText.setTextColor(this.fragment.getResources().getColor(R.color.bar_blue));
        this.fragment.secondTabText.setTextColor(this.fragment.getResources().getColor(R.color.font_color));
        // Written before refreshPatients, which reads this stored status back for its request.
        PrefsHelper.putString(this.fragment.activity, this.fragment.statusKey, "1");
        this.fragment.listView.refresh();
        this.fragment.refreshPatients();
    }
}
