/*
 * Defines office_info_table, whose rows hold an id, an office number, a name, a parent id and an
 * order number, all as text, plus a local autoincrement _id. The CREATE statement is built once at
 * class load from the same constants OfficeInfoDao uses to read and write columns. Any version
 * change drops the table and recreates it, so stored rows are lost.
 */
package com.raldenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OfficeDbHelper extends SQLiteOpenHelper {

	public static final String OFFICE_TABLE_NAME = "office_info_table";

	private static final String KEY_ID = "_id";
	public static final String KEY_id = "id";
	public static final String KEY_office_no = "office_no";
	public static final String KEY_officeName = "officeName";
	public static final String KEY_parentId = "parentId";
	/**
	 * Stored as text, so SQL ordering on this column compares strings: "10" sorts before "9".
	 */
	public static final String KEY_orderNum = "orderNum";


	public static final StringBuffer CREATE_TABLE_SQL = new StringBuffer();
	static {
		CREATE_TABLE_SQL.append("CREATE TABLE IF NOT EXISTS ").append(OFFICE_TABLE_NAME).append(" (");
		CREATE_TABLE_SQL.append(KEY_ID).append(" integer primary key autoincrement,");
		CREATE_TABLE_SQL.append(KEY_id).append(" text,");
		CREATE_TABLE_SQL.append(KEY_office_no).append(" text,");
		CREATE_TABLE_SQL.append(KEY_officeName).append(" text,");
		CREATE_TABLE_SQL.append(KEY_parentId).append(" text,");
		CREATE_TABLE_SQL.append(KEY_orderNum).append(" text);");
	}

	public OfficeDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SQL.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE " + OFFICE_TABLE_NAME + ";");
		onCreate(db);
	}

}
