package com.raldenex.doctor;

import android.view.View;

import com.raldenex.util.PrefsHelper;

/**
 * Selects status "1". The pref must be written before refreshPatients, which reads it for the
 * request.
 */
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
        this.fragment.firstTabText.setTextColor(this.fragment.getResources().getColor(2131361800));
        this.fragment.secondTabText.setTextColor(this.fragment.getResources().getColor(2131361869));
        PrefsHelper.putString(this.fragment.activity, this.fragment.statusKey, "1");
        this.fragment.listView.refresh();
        this.fragment.refreshPatients();
    }
}
