/*
 * Saves work items to work_info_db and looks one up by exact item_name. A lazily created singleton
 * holds one WorkDbHelper and a handle that is opened on first use and then reused. Each save
 * inserts a new row and updates none.
 */
package com.raldenex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raldenex.bean.WorkInfo;

public class WorkInfoDao {

	private SQLiteDatabase database;
	private WorkDbHelper dbHelper;
	private String dbName = "work_info_db";
	private int dbVersion = 1;
	private static WorkInfoDao sInstance = null;

	private WorkInfoDao(Context context) {
		dbHelper = new WorkDbHelper(context, dbName, null, dbVersion);
	}

	/**
	 * Only the first call's context builds the helper; later contexts are ignored.
	 */
	public static WorkInfoDao getInstance(Context context) {
		if (sInstance == null) {
			synchronized (WorkInfoDao.class) {
				if (sInstance == null) {
					sInstance = new WorkInfoDao(context);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Returns a non-null WorkInfo whenever the cursor exists. With no match every field stays
	 * unset, and when several rows match, the last row read wins.
	 */
	public WorkInfo getWorkInfo(String name) {
		WorkInfo workInfo = null;
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		Cursor cursor = database.query(WorkDbHelper.DOC_TABLE_NAME, null, "item_name=?", new String[] { name }, null, null, null);
		if (cursor != null) {
			workInfo = new WorkInfo();
			while (cursor.moveToNext()) {
				workInfo.setId(cursor.getString(cursor.getColumnIndex(WorkDbHelper.KEY_id)));
				workInfo.setItem_cd(cursor.getString(cursor.getColumnIndex(WorkDbHelper.KEY_item_cd)));
				workInfo.setItem_name(cursor.getString(cursor.getColumnIndex(WorkDbHelper.KEY_item_name)));
				workInfo.setClassify_cd(cursor.getString(cursor.getColumnIndex(WorkDbHelper.KEY_classify_cd)));
			}
			cursor.close();
		}
		return workInfo;
	}

	public void saveWorkInfo(WorkInfo workInfo) {
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		// Null getter results are put as they are and stored as SQL NULL.
		values.put(WorkDbHelper.KEY_id, workInfo.getId());
		values.put(WorkDbHelper.KEY_item_cd, workInfo.getItem_cd());
		values.put(WorkDbHelper.KEY_item_name, workInfo.getItem_name());
		values.put(WorkDbHelper.KEY_classify_cd, workInfo.getClassify_cd());
		database.insert(WorkDbHelper.DOC_TABLE_NAME, null, values);
	}

}
