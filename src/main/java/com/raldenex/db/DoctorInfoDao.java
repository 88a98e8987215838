/*
 * Stores a doctor's record in a local SQLite table and rebuilds it as a DoctorInfoBase. A lazily
 * created singleton holds one DoctorInfoOpenHelper and one SQLiteDatabase handle. getDoctorInfo
 * and saveDoctorInfo open that handle on demand, and close() releases it. saveDoctorInfo flattens
 * the lists of Skilled, OfficeInfo, CredFiles and ProFiles into parallel comma-joined columns, one
 * column per property. getDoctorInfo splits those columns and pairs the pieces back into objects
 * by index. Each save adds a row, and the rows stay until clearDoctorInfo deletes them all.
 */
package com.raldenex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.raldenex.bean.CredFiles;
import com.raldenex.bean.DoctorInfoBase;
import com.raldenex.bean.OfficeInfo;
import com.raldenex.bean.ProFiles;
import com.raldenex.bean.Skilled;

import java.util.ArrayList;
import java.util.List;

public class DoctorInfoDao {

	/**
	 * Opened by the first get or save call and reused after that. It is reopened once close() has
	 * closed it, and clearDoctorInfo acts only after it has been set.
	 */
	private SQLiteDatabase database;
	private DoctorInfoOpenHelper dbHelper;
	/**
	 * Database file name handed to DoctorInfoOpenHelper along with the version below.
	 */
	private String dbName = "doc_info_db";
	/**
	 * Raising this value makes SQLiteOpenHelper run the helper's upgrade path the next time the
	 * database is opened.
	 */
	private int dbVersion = 2;
	/**
	 * Created by the first getInstance call and shared by every later caller.
	 */
	private static DoctorInfoDao sInstance = null;

	// list fields are stored as comma-joined strings and split back on read
	private String[] skilledNames;
	/**
	 * These arrays are fields, not locals. They are reset to null at the start of each row, so an
	 * empty column leaves its array null.
	 */
	private String[] skilledIds;
	private String[] officeIds;
	private String[] officeNos;
	private String[] officeNames;
	private String[] credFileIds;
	private String[] credFilePaths;
	private String[] proFileIds;
	private String[] proFilePaths;

	/**
	 * Private, so instances come only through getInstance. Building the helper does not open the
	 * database yet; that waits for getWritableDatabase.
	 */
	private DoctorInfoDao(Context context) {
		dbHelper = new DoctorInfoOpenHelper(context, dbName, null, dbVersion);
	}

	/**
	 * Only the first call's context reaches the helper, and contexts passed later are ignored. The
	 * second null check inside the lock stops two threads that both passed the first check from
	 * building two instances.
	 */
	public static DoctorInfoDao getInstance(Context context) {
		if (sInstance == null) {
			synchronized (DoctorInfoDao.class) {
				if (sInstance == null) {
					sInstance = new DoctorInfoDao(context);
				}
			}
		}
		return sInstance;
	}

	/**
	 * Reads every row of doctorinfo_table into one DoctorInfoBase, so with several rows a later
	 * row's scalar fields overwrite an earlier row's. An empty table still gives a non-null object
	 * with nothing set; null comes back only when query returns a null cursor.
	 */
	public DoctorInfoBase getDoctorInfo() {
		DoctorInfoBase docInfo = null;

		// The handle may have been closed by close(), so it is reopened here before querying.
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		// The null arguments select all columns and all rows, with no ordering, so SQLite
		// guarantees no row order.
		Cursor cursor = database.query("doctorinfo_table", null, null, null, null, null, null);
		if (cursor != null) {
			docInfo = new DoctorInfoBase();
			// The finally closes the cursor even when parsing a column throws.
			try {
			while (cursor.moveToNext()) {
				skilledIds = skilledNames = officeIds = officeNos = officeNames = null;
				credFileIds = credFilePaths = proFileIds = proFilePaths = null;
				docInfo.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				docInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				docInfo.setAlias(cursor.getString(cursor.getColumnIndex("alias")));
				// The sex column holds text that Integer.valueOf parses. A null or non-numeric
				// value throws NumberFormatException and ends the read, after the finally closes
				// the cursor.
				docInfo.setSex(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sex"))));
				docInfo.setHospitalId(cursor.getString(cursor.getColumnIndex("hospitalId")));
				docInfo.setHospitalName(cursor.getString(cursor.getColumnIndex("hospitalName")));
				docInfo.setPhotoPath(cursor.getString(cursor.getColumnIndex("photoPath")));
				docInfo.setNativePlaceCd(cursor.getString(cursor.getColumnIndex("nativePlaceCd")));
				docInfo.setNation(cursor.getString(cursor.getColumnIndex("nation")));
				docInfo.setAddress(cursor.getString(cursor.getColumnIndex("address")));
				docInfo.setMarriage(cursor.getString(cursor.getColumnIndex("marriage")));
				docInfo.setBeginwork(cursor.getString(cursor.getColumnIndex("beginwork")));
				docInfo.setTelephone(cursor.getString(cursor.getColumnIndex("telephone")));
				docInfo.setMobile(cursor.getString(cursor.getColumnIndex("mobile")));
				docInfo.setMail(cursor.getString(cursor.getColumnIndex("mail")));
				docInfo.setQqCd(cursor.getString(cursor.getColumnIndex("qqCd")));
				docInfo.setJobTitle(cursor.getString(cursor.getColumnIndex("jobTitle")));
				docInfo.setJobTitleName(cursor.getString(cursor.getColumnIndex("jobTitleName")));
				docInfo.setEducation(cursor.getString(cursor.getColumnIndex("education")));
				// Example: the stored "12,15," splits into ["12","15"], because String.split drops
				// the trailing empty string that saveDoctorInfo's trailing comma leaves.
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("skilleds_ids")))){
					skilledIds = cursor.getString(cursor.getColumnIndex("skilleds_ids")).split(",");
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("skilleds_names")))){
					skilledNames = cursor.getString(cursor.getColumnIndex("skilleds_names")).split(",");
				}
				
				List<Skilled> skilleds = new ArrayList<Skilled>();
				// The loop stops at the shorter of ids and names and pairs them by the same i.
				// Skills are set only when both arrays exist; otherwise setSkilleds is not called.
				if (skilledIds != null && skilledNames != null) {
					for (int i = 0; i < skilledIds.length && i < skilledNames.length; i++) {
						Skilled skilled = new Skilled();
						skilled.setId(skilledIds[i]);
						skilled.setName(skilledNames[i]);
						skilleds.add(skilled);
					}
					docInfo.setSkilleds(skilleds);
				}

				// The setter runs only for a non-empty value, so an empty column leaves the field
				// as it was.
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("personalNote")))){
					docInfo.setPersonalNote(cursor.getString(cursor.getColumnIndex("personalNote")));
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("personalAchievement")))){
					docInfo.setPersonalAchievement(cursor.getString(cursor.getColumnIndex("personalAchievement")));
				}
				
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("office_ids")))){
					officeIds = cursor.getString(cursor.getColumnIndex("office_ids")).split(",");
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("officeNos")))){
					officeNos = cursor.getString(cursor.getColumnIndex("officeNos")).split(",");
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("officeNames")))){
					officeNames = cursor.getString(cursor.getColumnIndex("officeNames")).split(",");
				}
				
				// Unlike skills, offices are always set; when any of the three columns is empty,
				// the value set is an empty list.
				List<OfficeInfo> offices = new ArrayList<OfficeInfo>();
				if (officeIds != null && officeNos != null && officeNames != null) {
					// The loop stops at the shortest of the three arrays.
					for (int i = 0; i < officeNames.length && i < officeIds.length && i < officeNos.length; i++) {
						OfficeInfo office = new OfficeInfo();
						office.setId(officeIds[i]);
						office.setOfficeNo(officeNos[i]);
						office.setOfficeName(officeNames[i]);
						offices.add(office);
					}
				}
				docInfo.setOffices(offices);

				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("credFile_ids")))){
					credFileIds = cursor.getString(cursor.getColumnIndex("credFile_ids")).split(",");
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("credFile_paths")))){
					credFilePaths = cursor.getString(cursor.getColumnIndex("credFile_paths")).split(",");
				}

				// Always set, as an empty list when either column is empty.
				List<CredFiles> credFiles = new ArrayList<CredFiles>();
				if (credFileIds != null && credFilePaths != null) {
					// The loop stops at the shorter of the paths and the ids.
					for (int i = 0; i < credFilePaths.length && i < credFileIds.length; i++) {
						CredFiles credFile = new CredFiles();
						credFile.setId(credFileIds[i]);
						credFile.setPath(credFilePaths[i]);
						credFiles.add(credFile);
					}
				}
				docInfo.setCredFiles(credFiles);

				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("proFile_ids")))){
					proFileIds = cursor.getString(cursor.getColumnIndex("proFile_ids")).split(",");
				}
				if(!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("proFile_paths")))){
					proFilePaths = cursor.getString(cursor.getColumnIndex("proFile_paths")).split(",");
				}
				
				List<ProFiles> proFiles = new ArrayList<ProFiles>();
				if (proFileIds != null && proFilePaths != null) {
					// Pairs entries by index and stops at the shorter array. For example, ids
					// ["1","2"] with paths ["a"] yields one ProFiles with id 1 and path a.
					for (int i = 0; i < proFilePaths.length && i < proFileIds.length; i++) {
						ProFiles proFile = new ProFiles();
						proFile.setId(proFileIds[i]);
						proFile.setPath(proFilePaths[i]);
						proFiles.add(proFile);
					}
				}
				docInfo.setProFiles(proFiles);

			}
			} finally {
				cursor.close();
			}
		}
		return docInfo;
	}

	/**
	 * Inserts one new row built from docInfo and replaces no existing row. Null or empty string
	 * fields and empty lists are left out of the insert, and docInfo must not be null.
	 */
	public void saveDoctorInfo(DoctorInfoBase docInfo) {
		if (database == null || !database.isOpen()) {
			database = dbHelper.getWritableDatabase();
		}
		ContentValues values = new ContentValues();
		if(!TextUtils.isEmpty(docInfo.getUid())){
			values.put("uid", docInfo.getUid());
		}
		if(!TextUtils.isEmpty(docInfo.getName())){
			values.put("name", docInfo.getName());
		}
		if(!TextUtils.isEmpty(docInfo.getAlias())){
			values.put("alias", docInfo.getAlias());
		}
		// Concatenating with "" always gives a non-empty string, so the sex column is always
		// written; for example, 1 becomes "1", which getDoctorInfo parses back.
		String sex = docInfo.getSex()+"";
		if(!TextUtils.isEmpty(sex)){
			values.put("sex", sex);
		}
		if(!TextUtils.isEmpty(docInfo.getHospitalId())){
			values.put("hospitalId", docInfo.getHospitalId());
		}
		if(!TextUtils.isEmpty(docInfo.getHospitalName())){
			values.put("hospitalName", docInfo.getHospitalName());
		}
		if(!TextUtils.isEmpty(docInfo.getHospitalName())){
			values.put("hospitalName", docInfo.getHospitalName());
		}
		if(!TextUtils.isEmpty(docInfo.getPhotoPath())){
			values.put("photoPath", docInfo.getPhotoPath());
		}
		if(!TextUtils.isEmpty(docInfo.getNativePlaceCd())){
			values.put("nativePlaceCd", docInfo.getNativePlaceCd());
		}
		if(!TextUtils.isEmpty(docInfo.getNation())){
			values.put("nation", docInfo.getNation());
		}
		if(!TextUtils.isEmpty(docInfo.getAddress())){
			values.put("address", docInfo.getAddress());
		}
		if(!TextUtils.isEmpty(docInfo.getMarriage())){
			values.put("marriage", docInfo.getMarriage());
		}
		if(!TextUtils.isEmpty(docInfo.getBeginwork())){
			values.put("beginwork", docInfo.getBeginwork());
		}
		if(!TextUtils.isEmpty(docInfo.getTelephone())){
			values.put("telephone", docInfo.getTelephone());
		}
		if(!TextUtils.isEmpty(docInfo.getMobile())){
			values.put("mobile", docInfo.getMobile());
		}
		if(!TextUtils.isEmpty(docInfo.getMail())){
			values.put("mail", docInfo.getMail());
		}
		if(!TextUtils.isEmpty(docInfo.getQqCd())){
			values.put("qqCd", docInfo.getQqCd());
		}
		if(!TextUtils.isEmpty(docInfo.getJobTitle())){
			values.put("jobTitle", docInfo.getJobTitle());
		}
		if(!TextUtils.isEmpty(docInfo.getJobTitleName())){
			values.put("jobTitleName", docInfo.getJobTitleName());
		}
		if(!TextUtils.isEmpty(docInfo.getEducation())){
			values.put("education", docInfo.getEducation());
		}
		
		// Each id and name is followed by a comma, so two skills with ids 3 and 8 give "3,8,".
		// Both buffers walk the list in the same order, which keeps the columns aligned by index.
		List<Skilled> skilleds = docInfo.getSkilleds();
		StringBuffer skilledIdsBuffer = new StringBuffer();
		StringBuffer skilledNamesBuffer = new StringBuffer();
		// A null or empty list leaves both skill columns out of the row.
		if (skilleds != null && skilleds.size() > 0) {
			for (int i = 0; i < skilleds.size(); i++) {
				skilledIdsBuffer.append(skilleds.get(i).getId() + ",");
				skilledNamesBuffer.append(skilleds.get(i).getName() + ",");
			}
			values.put("skilleds_ids", skilledIdsBuffer.toString());
			values.put("skilleds_names", skilledNamesBuffer.toString());
		}
		if(!TextUtils.isEmpty(docInfo.getPersonalNote())){
			values.put("personalNote", docInfo.getPersonalNote());
		}
		if(!TextUtils.isEmpty(docInfo.getPersonalAchievement())){
			values.put("personalAchievement", docInfo.getPersonalAchievement());
		}
		
		// Written as three parallel columns in list order, which the reader's loop pairs back
		// together by position.
		List<OfficeInfo> offices = docInfo.getOffices();
		if (offices != null && offices.size() > 0) {
			StringBuffer officeIdsBuffer = new StringBuffer();
			StringBuffer officeNosBuffer = new StringBuffer();
			StringBuffer officeNamesBuffer = new StringBuffer();
			for (int i = 0; i < offices.size(); i++) {
				officeIdsBuffer.append(offices.get(i).getId() + ",");
				officeNosBuffer.append(offices.get(i).getOfficeNo() + ",");
				officeNamesBuffer.append(offices.get(i).getOfficeName() + ",");
			}
			values.put("office_ids", officeIdsBuffer.toString());
			values.put("officeNos", officeNosBuffer.toString());
			values.put("officeNames", officeNamesBuffer.toString());
		}

		List<CredFiles> credFiles = docInfo.getCredFiles();
		if (credFiles != null && credFiles.size() > 0) {
			StringBuffer credFileIdsBuffer = new StringBuffer();
			StringBuffer credFilePathsBuffer = new StringBuffer();
			for (int i = 0; i < credFiles.size(); i++) {
				credFileIdsBuffer.append(credFiles.get(i).getId() + ",");
				credFilePathsBuffer.append(credFiles.get(i).getPath() + ",");
			}
			values.put("credFile_ids", credFileIdsBuffer.toString());
			values.put("credFile_paths", credFilePathsBuffer.toString());
		}

		List<ProFiles> proFiles = docInfo.getProFiles();
		if (proFiles != null && proFiles.size() > 0) {
			StringBuffer proFileIdsBuffer = new StringBuffer();
			StringBuffer proFilePathsBuffer = new StringBuffer();
			for (int i = 0; i < proFiles.size(); i++) {
				proFileIdsBuffer.append(proFiles.get(i).getId() + ",");
				proFilePathsBuffer.append(proFiles.get(i).getPath() + ",");
			}
			values.put("proFile_ids", proFileIdsBuffer.toString());
			values.put("proFile_paths", proFilePathsBuffer.toString());

		}
		// The row is inserted whether or not any value was added above.
		if (values != null) {
			database.insert("doctorinfo_table", null, values);
		}
	}

	/**
	 * Deletes every row with a plain SQL statement. It does nothing unless a get or save call has
	 * already set the handle.
	 */
	public void clearDoctorInfo(){
		if(database != null){
			database.execSQL("DELETE FROM "+"doctorinfo_table"+";");
		}
	}

	/**
	 * Closes the shared handle. The next get or save finds it not open and reopens it through the
	 * helper.
	 */
	public void close() {
		if (database != null) {
			database.close();
		}
	}
}
