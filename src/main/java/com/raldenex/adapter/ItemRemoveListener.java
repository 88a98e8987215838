/*
 * Click handler bound to one list position that removes that drug from the adapter's list, redraws
 * the list and passes the updated list back to the owning activity.
 */
package com.raldenex.adapter;

import android.view.View;

class ItemRemoveListener implements View.OnClickListener {

	final DrugAdapter owner;
	
	final int position;
	
	ItemRemoveListener(DrugAdapter owner, int pos) {
		this.owner = owner;
		this.position = pos;
	}
	
 @Override
 public void onClick(View v) {
 	owner.drugs.remove(position);
 	 
 	 owner.notifyDataSetChanged();
 	 owner.activity.refreshDrugList();
 	 owner.activity.setDrugs(owner.drugs);
  }

}
