/*
 * Defines the work_info_table schema: text columns id, item_cd, item_name and classify_cd, plus a
 * local autoincrement _id. The CREATE statement is built once from the column constants that
 * WorkInfoDao also uses. An upgrade drops the table and recreates it empty.
 */
package com.raldenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class WorkDbHelper extends SQLiteOpenHelper{

	/**
	 * Table name used by every query and insert in WorkInfoDao.
	 */
	public static final String DOC_TABLE_NAME = "work_info_table";
	
	private static final String KEY_ID = "_id";
	public static final String KEY_id = "id";
	public static final String KEY_item_cd = "item_cd";
	public static final String KEY_item_name = "item_name";
	public static final String KEY_classify_cd = "classify_cd";
	
	public static final StringBuffer CREATE_TABLE_SQL = new StringBuffer();
	static {
		CREATE_TABLE_SQL.append("CREATE TABLE IF NOT EXISTS ").append(DOC_TABLE_NAME).append(" (");
		CREATE_TABLE_SQL.append(KEY_ID).append(" integer primary key autoincrement,");
		CREATE_TABLE_SQL.append(KEY_id).append(" text,");
		CREATE_TABLE_SQL.append(KEY_item_cd).append(" text,");
		CREATE_TABLE_SQL.append(KEY_item_name).append(" text,");
		CREATE_TABLE_SQL.append(KEY_classify_cd).append(" text);");
	}

	public WorkDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE "+DOC_TABLE_NAME+";");
		onCreate(db);
	}

}
