/*
 * Gives one shared access point to the disease table in the "dease_info_db" SQLite file, whose
 * schema DeaseInfoOpenHelper creates. queryByName and insert each reopen the shared handle when it
 * is null or closed, so getInstance is the only setup call a caller needs.
 */
package com.raldenex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldenex.bean.DeseaseInfo;

public class DeaseInfoDatabase {
	private DeaseInfoOpenHelper helper;
	private String databaseName = "dease_info_db";
	/**
	 * Raising this makes DeaseInfoOpenHelper.onUpgrade drop and recreate the table, discarding
	 * stored rows.
	 */
	private int version = 1;
	
	public SQLiteDatabase database;
	private static DeaseInfoDatabase instance = null;
	
	private DeaseInfoDatabase(Context context) {
		helper = new DeaseInfoOpenHelper(context, databaseName, null, version);
	}
	
	/**
	 * Only the first call's context builds the helper; later calls return the same instance and
	 * ignore their argument.
	 */
	public static DeaseInfoDatabase getInstance(Context context){
		if(instance ==null){
			synchronized (DeaseInfoDatabase.class) {
				if(instance ==null){
					instance = new DeaseInfoDatabase(context);
				}
			}
		}
		return instance;
	}
	
	public DeseaseInfo queryByName(String name){
		if(database == null || !database.isOpen()){
			database = helper.getWritableDatabase();
		}
		
	    Cursor cursor = database.query(
	    		"dease_info_table",
	    		null,
	    		"name=?", 
	    		new String[]{name}, 
	    		null, null, null);
	    
	    // A non-null cursor gives back an empty object, not null, when no row matches the name;
	    // with several matches each loop pass overwrites the fields, so the last row wins.
	    DeseaseInfo deasInfo = null;
	    if(cursor != null){
		    deasInfo = new DeseaseInfo();
	    	while (cursor.moveToNext()) {
	    		deasInfo.setId(cursor.getString(cursor.getColumnIndex("id")));
	    		deasInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
	    		deasInfo.setDescription(cursor.getString(cursor.getColumnIndex("description")));
	    		deasInfo.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
	    		deasInfo.setCategoryId(cursor.getString(cursor.getColumnIndex("categoryId")));
			}
		    cursor.close();
	    }
	    return deasInfo;
	}
	
	public void insert(DeseaseInfo deaseInfo){
		if(database == null || !database.isOpen()){
			database = helper.getWritableDatabase();
		}
		
		ContentValues values = new ContentValues();
		values.put("id", deaseInfo.getId());
		values.put("name", deaseInfo.getName());
		values.put("description", deaseInfo.getDescription());
		values.put("icon", deaseInfo.getIcon());
		values.put("categoryId", deaseInfo.getCategoryId());
		// No column is unique, so inserting the same id twice stores two rows.
		database.insert("dease_info_table", null, values);
	}
}
