/*
 * Serves three fragment pages to a pager: HomeFragment at index 0, DiscussFragment at 1 and
 * SubjectNewsFragment at 2. Each fragment is created on its first request and cached in a field,
 * so later calls return the same instance. destroyItem has an empty body, so the superclass's
 * destroy handling never runs for these pages.
 */
package com.raldenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.raldenex.doctor.BaseFragment;
import com.raldenex.doctor.DiscussFragment;
import com.raldenex.doctor.HomeFragment;
import com.raldenex.doctor.SubjectNewsFragment;

public class DetailPagerAdapter extends FragmentPagerAdapter {

	private HomeFragment firstFragment;
	private DiscussFragment secondFragment;
	private SubjectNewsFragment thirdFragment;

	public DetailPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		BaseFragment fragment = null;
		switch (index) {
		case 0:
			if (firstFragment == null) {
				firstFragment = new HomeFragment();
			}
			fragment = firstFragment;
			break;
		case 1:
			if (secondFragment == null) {
				secondFragment = new DiscussFragment();				
			}
			fragment = secondFragment;

			break;
		case 2:
			if (thirdFragment == null) {
				thirdFragment = new SubjectNewsFragment();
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
