/*
 * Forwards the list's load-more start to PatientListFragment.loadMorePatients, which decides
 * whether to request another page.
 */
package com.raldenex.doctor;

class PatientLoadMoreListener implements zrc.widget.ZrcListView.OnStartListener
{
    final PatientListFragment fragment;
    
    PatientLoadMoreListener(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void onStart()
    {
        this.fragment.loadMorePatients();
    }
}
