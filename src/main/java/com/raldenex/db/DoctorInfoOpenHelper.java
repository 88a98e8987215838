/*
 * Defines the schema of a doctor profile table and creates it when the database file is first
 * made; a version increase drops the table and rebuilds it empty. The database file name and
 * version come from the caller, so this helper fixes only the table layout.
 */
package com.raldenex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class DoctorInfoOpenHelper extends SQLiteOpenHelper {
	/**
	 * Assembled once in the static block; every column other than the autoincrement _ID is text,
	 * including the paired ids, names and paths columns, so each of them holds one string value
	 * whatever it encodes.
	 */
	public static final StringBuffer createTableSql = new StringBuffer();
	
	static{
		//定义创建表格的SQL语句
		createTableSql.append("CREATE TABLE IF NOT EXISTS ")
		.append("doctorinfo_table").append(" (")
		.append(BaseColumns._ID).append(" integer primary key autoincrement,")
		.append("uid").append(" text,")
		.append("name").append(" text,")
		.append("alias").append(" text,")
		.append("sex").append(" text,")
		.append("hospitalId").append(" text,")
		.append("hospitalName").append(" text,")
		.append("photoPath").append(" text,")
		.append("nativePlaceCd").append(" text,")
		.append("nation").append(" text,")
		.append("address").append(" text,")
		.append("marriage").append(" text,")
		.append("beginwork").append(" text,")
		.append("telephone").append(" text,")
		.append("mobile").append(" text,")
		.append("mail").append(" text,")
		.append("qqCd").append(" text,")
		.append("jobTitle").append(" text,")
		.append("jobTitleName").append(" text,")
		.append("education").append(" text,")
		.append("skilleds_ids").append(" text,")
		.append("skilleds_names").append(" text,")
		.append("personalNote").append(" text,")
		.append("personalAchievement").append(" text,")
		.append("office_ids").append(" text,")
		.append("officeNos").append(" text,")
		.append("officeNames").append(" text,")
		.append("credFile_ids").append(" text,")
		.append("credFile_paths").append(" text,")
		.append("proFile_ids").append(" text,")
		.append("proFile_paths").append(" text);");
		
	}
	
public DoctorInfoOpenHelper(Context context, String name,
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
		db.execSQL("DROP TABLE doctorinfo_table;");
		onCreate(db);
	}

}
