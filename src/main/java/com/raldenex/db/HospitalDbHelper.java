/*
 * Defines the hospital_info_table schema and creates or rebuilds it in the database that
 * HospitalInfoDao opens. The CREATE statement is built once in a static block from the column-name
 * constants. HospitalInfoDao uses the same constants as keys when reading and writing, so renaming
 * one changes both the schema and the DAO's column lookups. An upgrade drops the table, and its
 * rows, before creating it again.
 */
package com.raldenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HospitalDbHelper extends SQLiteOpenHelper{

	public static final String HOSP_TABLE_NAME = "hospital_info_table";
	
	/**
	 * Local autoincrement row key, kept apart from the text column named id.
	 */
	private static final String KEY_ID = "_id";
	public static final String KEY_id = "id";
	public static final String KEY_name = "name";
	public static final String KEY_address = "address";
	public static final String KEY_zip = "zip";
	public static final String KEY_photoId = "photoId";
	public static final String KEY_introduction = "introduction";
	public static final String KEY_switchboard = "switchboard";
	
	/**
	 * Filled once at class load; onCreate calls toString on it each time a table is created.
	 */
	public static final StringBuffer CREATE_TABLE_SQL = new StringBuffer();
	static {
		CREATE_TABLE_SQL.append("CREATE TABLE IF NOT EXISTS ").append(HOSP_TABLE_NAME).append(" (");
		CREATE_TABLE_SQL.append(KEY_ID).append(" integer primary key autoincrement,");
		CREATE_TABLE_SQL.append(KEY_id).append(" text,");
		CREATE_TABLE_SQL.append(KEY_name).append(" text,");
		CREATE_TABLE_SQL.append(KEY_address).append(" text,");
		CREATE_TABLE_SQL.append(KEY_zip).append(" text,");
		CREATE_TABLE_SQL.append(KEY_photoId).append(" text,");
		CREATE_TABLE_SQL.append(KEY_introduction).append(" text,");
		CREATE_TABLE_SQL.append(KEY_switchboard).append(" text);");
	}

	public HospitalDbHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE "+HOSP_TABLE_NAME+";");
		onCreate(db);
	}

}
