/*
 * Keeps the name label and delete icon of one disease row for reuse.
 */
package com.raldenex.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiseaseViewHolder {
	final DiseaseAdapter adapter;
	TextView name;
	ImageView deleteButton;

	DiseaseViewHolder(DiseaseAdapter adapter) {
		this.adapter = adapter;
	}
}
