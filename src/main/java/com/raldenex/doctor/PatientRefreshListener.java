package com.raldenex.doctor;

/**
 * Forwards a() to refreshPatients, which restarts at page index 0.
 */
class PatientRefreshListener implements zrc.widget.ac
{
    final PatientListFragment fragment;
    
    PatientRefreshListener(PatientListFragment fragment)
    {
        this.fragment = fragment;
    }
    
    @Override
    public void a()
    {
        this.fragment.refreshPatients();
    }
}
