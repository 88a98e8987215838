/*
 * Forwards the list's pull-to-refresh start to PatientListFragment.refreshPatients, which reloads
 * from the first page.
 */
package com.raldenex.doctor;

class PatientRefreshListener implements zrc.widget.ZrcListView.OnStartListener
{
    final PatientListFragment fragment;
    
    PatientRefreshListener(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onStart()
    {
        this.fragment.refreshPatients();
    }
}
