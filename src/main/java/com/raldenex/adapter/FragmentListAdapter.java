/*
 * Pager adapter that serves fragments straight from a list passed in by the caller: page i is
 * element i of that list.
 */
package com.raldenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public class FragmentListAdapter extends FragmentPagerAdapter {

	/**
	 * Kept by reference, so getCount() follows the list's current size.
	 */
	ArrayList<Fragment> fragments;

	public FragmentListAdapter(FragmentManager fm, ArrayList<Fragment> list) {
		super(fm);
		this.fragments = list;
	}

	@Override
	public Fragment getItem(int index) {
		// An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
