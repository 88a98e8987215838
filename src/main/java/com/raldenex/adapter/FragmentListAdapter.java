package com.raldenex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ae;
import android.support.v4.app.u_2;

import java.util.ArrayList;

public class FragmentListAdapter extends ae {

	/**
	 * Kept by reference, so b() follows the list's current size.
	 */
	ArrayList<Fragment> fragments;

	public FragmentListAdapter(u_2 fm, ArrayList<Fragment> list) {
		super(fm);
		this.fragments = list;
	}

	/**
	 * index must be from 0 to size-1, or get throws.
	 */
	@Override
	public Fragment a(int index) {
		return fragments.get(index);
	}

	@Override
	public int b() {
		return fragments.size();
	}

}
