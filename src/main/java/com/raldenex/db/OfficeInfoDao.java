/*
 * Stores office records in office_db and finds one by exact office name. getInstance returns a
 * shared instance with one OfficeDbHelper and a lazily opened handle. The constructor is public,
 * though, so calling it directly gives a separate instance with its own helper and handle. Each
 * save inserts a new row and logs the values together with the insert result.
 */
package com.raldenex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldenex.bean.OfficeInfo;
import com.raldenex.util.Logger;

public class OfficeInfoDao {

	public SQLiteDatabase database;
	private OfficeDbHelper dbHelper;
	private String dbName = "office_db";
	private int dbVersion = 1;
	private static OfficeInfoDao sInstance = null;

	public OfficeInfoDao(Context context) {
		dbHelper = new OfficeDbHelper(context, dbName, null, dbVersion);
	}

	public static OfficeInfoDao getInstance(Context context) {
		if (sInstance == null) {
			// Locks on HospitalInfoDao.class, the same monitor that HospitalInfoDao.getInstance
			// uses.
			synchronized (HospitalInfoDao.class) {
				if (sInstance == null) {
					sInstance = new OfficeInfoDao(context);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Matches officeName exactly. With several matching rows the last saved row's values win. With
	 * no match, an empty OfficeInfo is returned rather than null.
	 */
	public OfficeInfo getOfficeInfo(String name) {
		OfficeInfo officeInfo = null;
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		Cursor cursor = database.query(OfficeDbHelper.OFFICE_TABLE_NAME, null, "officeName=?", new String[] { name }, null, null, null);
		if (cursor != null) {
			officeInfo = new OfficeInfo();
			// moveToFirst returns false when no row matches, which leaves the empty OfficeInfo.
			// Otherwise the loop runs getCount() times and steps the cursor after each read.
			if (cursor.moveToFirst()) {
				for (int i = 0; i < cursor.getCount(); i++) {
					officeInfo.setId(cursor.getString(cursor.getColumnIndex(OfficeDbHelper.KEY_id)));
					officeInfo.setOfficeNo(cursor.getString(cursor.getColumnIndex(OfficeDbHelper.KEY_office_no)));
					officeInfo.setOfficeName(cursor.getString(cursor.getColumnIndex(OfficeDbHelper.KEY_officeName)));
					officeInfo.setParentId(cursor.getString(cursor.getColumnIndex(OfficeDbHelper.KEY_parentId)));
					officeInfo.setOrderNum(cursor.getString(cursor.getColumnIndex(OfficeDbHelper.KEY_orderNum)));
					cursor.moveToNext();
				}
			}
			cursor.close();
		}
		return officeInfo;
	}

	public void saveOfficeInfo(OfficeInfo office) {
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		values.put(OfficeDbHelper.KEY_id, office.getId());
		values.put(OfficeDbHelper.KEY_office_no, office.getOfficeNo());
		values.put(OfficeDbHelper.KEY_officeName, office.getOfficeName());
		values.put(OfficeDbHelper.KEY_parentId, office.getParentId());
		values.put(OfficeDbHelper.KEY_orderNum, office.getOrderNum());

		// insert returns the new row id, or -1 when the insert fails; the log line records that id
		// beside the values.
		long v = database.insert(OfficeDbHelper.OFFICE_TABLE_NAME, null, values);
		Logger.logErrorWithTag("OfficeDB", values.toString() + "-------->" + v);
	}

}
