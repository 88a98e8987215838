/*
 * Click handler for the second patient tab: it highlights that tab, dims the first, stores status
 * "2" under the fragment's status key and reloads the list from the first page.
 */
package com.raldenex.doctor;

import android.view.View;

import com.raldenex.pifubao.R;
import com.raldenex.util.PrefsHelper;

class SecondTabClickListener implements View.OnClickListener
{
    final PatientListFragment fragment;
    
    SecondTabClickListener(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View view)
    {
        this.fragment.firstTabText.setTextColor(this.fragment.getResources().getColor(R.color.font_color));
        this.fragment.secondTabText.setTextColor(this.fragment.getResources().getColor(R.color.bar_blue));
        // Written before refreshPatients, which reads the status back for its request.
        PrefsHelper.putString(this.fragment.activity, this.fragment.statusKey, "2");
        this.fragment.listView.refresh();
        this.fragment.refreshPatients();
    }
}
