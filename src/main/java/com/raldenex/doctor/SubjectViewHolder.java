/*
 * Caches the four views of one subject grid cell, so SubjectGridAdapter can rebind a recycled cell
 * without looking them up again.
 */
package com.raldenex.doctor;

import android.widget.ImageView;
import android.widget.TextView;

class SubjectViewHolder
{
    ImageView iconView;
    TextView labelView;
    TextView titleView;
    TextView descriptionView;
    final HomeFragment fragment;
    
    SubjectViewHolder(HomeFragment fragment)
    {
        this.fragment = fragment;
    }
}
