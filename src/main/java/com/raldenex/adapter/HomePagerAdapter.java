/*
 * Serves three fragment pages to a pager: HomeFragment2 at index 0, PatientListFragment at 1 and
 * MainTabFragment at 2. Each fragment is created on its first request and cached in a field, so
 * later calls return the same instance. destroyItem has an empty body, so the superclass's destroy
 * handling never runs for these pages.
 */
package com.raldenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.raldenex.doctor.BaseFragment;
import com.raldenex.doctor.HomeFragment2;
import com.raldenex.doctor.MainTabFragment;
import com.raldenex.doctor.PatientListFragment;

public class HomePagerAdapter extends FragmentPagerAdapter {

	private HomeFragment2 firstFragment;
	private PatientListFragment secondFragment;
	private MainTabFragment thirdFragment;

	public HomePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		BaseFragment fragment = null;
		switch (index) {
		case 0:
			if (firstFragment == null) {
				firstFragment = new HomeFragment2();
			}
			fragment = firstFragment;
			break;
		case 1:
			if (secondFragment == null) {
				secondFragment = new PatientListFragment();
			}
			fragment = secondFragment;

			break;
		case 2:
			if (thirdFragment == null) {
				thirdFragment = new MainTabFragment();
			}
			fragment = thirdFragment;
			break;

		// Any index other than 0, 1 or 2 falls through here and returns null.
		default:
			break;
		}
		return fragment;
	}

	/**
	 * Must match the cases in getItem(int): three pages, indexes 0 to 2.
	 */
	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

}
