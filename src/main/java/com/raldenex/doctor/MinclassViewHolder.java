/*
 * Caches the three views of one minclass row, so MinclassListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.raldenex.doctor;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldenex.widget.MyGridView;

class MinclassViewHolder
{
    LinearLayout layout;
    TextView titleView;
    MyGridView gridView;
    final HomeFragment fragment;
    
    MinclassViewHolder(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
