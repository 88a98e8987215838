/*
 * Defines the disease table schema and creates it on first open; a version increase drops the
 * table and rebuilds it empty.
 */
package com.raldenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DeaseInfoOpenHelper extends SQLiteOpenHelper {
	/**
	 * Built once in the static block; the column names here must match those read and written by
	 * DeaseInfoDatabase.
	 */
	public static final StringBuffer createTableSql = new StringBuffer();
	
	static{
		//定义创建表格的SQL语句
		createTableSql.append("CREATE TABLE IF NOT EXISTS ")
		.append("dease_info_table").append(" (")
		.append(BaseColumns._ID).append(" integer primary key autoincrement,")
		.append("id").append(" text,")
		.append("name").append(" text,")
		.append("description").append(" text,")
		.append("icon").append(" text,")
		.append("categoryId").append(" text);");
		
	}
	
public DeaseInfoOpenHelper(Context context, String name,
		SQLiteDatabase.CursorFactory factory, int version) {
	super(context, name, factory, version);
}


	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createTableSql.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//删除对应的表
		db.execSQL("DROP TABLE dease_info_table;");
		onCreate(db);
	}

}
