/*
 * Looks up the recipe name and count text views once, when built from a freshly inflated row, so
 * RecipeAdapter can fill them on each bind.
 */
package com.raldenex.adapter;

import android.view.View;
import android.widget.TextView;

import com.raldenex.R;

class RecipeViewHolder {
	TextView nameView;
	TextView countView;
	final RecipeAdapter owner;

	public RecipeViewHolder(RecipeAdapter owner, View convertView) {
		this.owner = owner;
		nameView = (TextView) convertView.findViewById(R.id.tv_media);
		countView = (TextView) convertView.findViewById(R.id.tv_media_count);
	}
}
