package com.raldenex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PublishedItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	
	final PublishedActivity activity;
	
	PublishedItemClickListener(PublishedActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		
		// Opens the photo viewer at the tapped position, which is passed as the "ID" extra, over the
		// grid's photos.
		Intent intent = new Intent(activity,PhotoActivity.class); 
		intent.putExtra("ID", position);
		intent.putStringArrayListExtra("PICLIST", activity.secondPaths);
		activity.startActivity(intent);
	}

}
