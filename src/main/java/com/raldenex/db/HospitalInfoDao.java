/*
 * Keeps hospital records in the hos_info_db database and looks one up by exact name. A lazily
 * created singleton holds one HospitalDbHelper and a handle that both methods open on first use.
 * Column names come from HospitalDbHelper's constants. Each save inserts a new row, so the same
 * name can appear in several rows.
 */
package com.raldenex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldenex.bean.Hospital_info;

public class HospitalInfoDao {

	/**
	 * Shared by both methods and reopened whenever it is null or closed.
	 */
	public SQLiteDatabase database;
	private HospitalDbHelper dbHelper;
	private String dbName = "hos_info_db";
	private int dbVersion = 1;
	private static HospitalInfoDao sInstance = null;

	private HospitalInfoDao(Context context) {
		dbHelper = new HospitalDbHelper(context, dbName, null, dbVersion);
	}

	/**
	 * Only the first call's context builds the helper; later contexts are ignored.
	 */
	public static HospitalInfoDao getInstance(Context context) {
		if (sInstance == null) {
			synchronized (HospitalInfoDao.class) {
				if (sInstance == null) {
					sInstance = new HospitalInfoDao(context);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Returns a non-null Hospital_info whenever the cursor exists, and with no match every field
	 * stays unset. When several rows match, each overwrites the one before, so the last row read
	 * wins.
	 */
	public Hospital_info getHospitalInfo(String name) {
		Hospital_info hosInfo = null;
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		Cursor cursor = database.query(HospitalDbHelper.HOSP_TABLE_NAME, null, "name=?", new String[] { name }, null, null, null);
		if (cursor != null) {
			hosInfo = new Hospital_info();
			while (cursor.moveToNext()) {
				hosInfo.setId(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_id)));
				hosInfo.setName(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_name)));
				hosInfo.setAddress(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_address)));
				hosInfo.setZip(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_zip)));
				hosInfo.setPhotoId(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_photoId)));
				hosInfo.setIntroduction(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_introduction)));
				hosInfo.setSwitchboard(cursor.getString(cursor.getColumnIndex(HospitalDbHelper.KEY_switchboard)));
			}
			cursor.close();
		}
		return hosInfo;
	}

	public void saveHospitalInfo(Hospital_info hos_info) {
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// Every column is put even when its getter returns null, so missing values are stored as
		// SQL NULL; DoctorInfoDao instead leaves such fields out.
		values.put(HospitalDbHelper.KEY_id, hos_info.getId());
		values.put(HospitalDbHelper.KEY_name, hos_info.getName());
		values.put(HospitalDbHelper.KEY_address, hos_info.getAddress());
		values.put(HospitalDbHelper.KEY_zip, hos_info.getZip());
		values.put(HospitalDbHelper.KEY_photoId, hos_info.getPhotoId());
		values.put(HospitalDbHelper.KEY_introduction, hos_info.getIntroduction());
		values.put(HospitalDbHelper.KEY_switchboard, hos_info.getSwitchboard());
		database.insert(HospitalDbHelper.HOSP_TABLE_NAME, null, values);
	}

}
