/*
 * Keeps driver inspection reports, their accessory and inspection-point catalog, and fleet vehicle
 * rows in the dvir_form, accessory_list and fleet_info tables of one SQLite database, and converts
 * them to and from org.json objects and DvirFormBean. Reports arrive from the server as rows
 * already marked synced, or from the form as rows whose sync_status the bean sets. getDvirData
 * hands out one pending row at a time, and the updateDvirForm overloads record the push outcome.
 * Most methods open and close their own connection, and several inserts add a missing column with
 * ALTER TABLE and then call themselves again. The commonJson and commonList fields are scratch
 * state shared by the loops.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.bean.DvirFormBean;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.service.PushDvirDataApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DvirDbHelper is the DB handler of DVIR module
 */
public class DvirDbHelper extends SQLiteOpenHelper {
	/**
	 * Used only to build the Entering and Exiting log lines, so renaming it changes log output but
	 * no behaviour.
	 */
	private static String className = "DvirDbHelper";
	
	/**
	 * Handed to SQLiteOpenHelper, which stores it in the database file. Raising it makes the
	 * framework call onUpgrade on the next open, and that method changes nothing, so schema
	 * changes rely on the ALTER TABLE repairs below.
	 */
	private static final int DATABASE_VERSION = 38;
	/**
	 * Name of the SQLite file opened through this helper; all three tables used here (dvir_form,
	 * accessory_list, fleet_info) live in it.
	 */
	private static final String DATABASE_NAME = "truckTaxEld";
	/**
	 * Supplies the logged-in driver's details (companyId, userId, loginId), receives
	 * updateDataSyncCallBacks after writes, and starts pushNextDvirData after local saves and
	 * edits.
	 */
	private AppController appController;
	
	/**
	 * Scratch list for the fleet and accessory getters. Each of them assigns a new list or null
	 * before filling it, and returns that reference directly.
	 */
	private ArrayList<JSONObject> commonList;
	/**
	 * Scratch object reassigned for each array element or cursor row by the loops below. It holds
	 * only the most recent element, so calls on one instance that overlap would overwrite each
	 * other's value.
	 */
	private JSONObject commonJson;
	
	/**
	 * The AppController also serves as the Context for SQLiteOpenHelper, so the database is opened
	 * in the application's context.
	 */
	public DvirDbHelper(AppController applicationContext) {
		super(applicationContext, DATABASE_NAME, null, DATABASE_VERSION);
		this.appController = applicationContext;
	}

	/**
	 * Creates no tables. The tables read and written here are expected to exist already, and
	 * missing columns are added on demand by the insert and update methods.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * Empty, so a version change performs no migration. Columns added since are created lazily by
	 * the ALTER TABLE retry paths and by the column checks in getDvirData.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * UpdateActiveStatus sets the active status of all the records of the given company id to false
	 * @param table DB table name to update
	 * @param companyId Company id whose records are updated
	 * @return Returns count of updated records
	 */
	public long updateActiveStatus(String table, String companyId) {
		// Soft-deletes every row of the given table for one company by flipping active_status,
		// which the readers here filter on; the rows stay in the table.
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateActiveStatus");
		long result = 0;
		// There is no catch clause, so any SQLiteException, for example from an unknown table
		// name, reaches the caller after the connection is closed.
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// Status is stored as the text 'false', matching the text 'true' that the getters bind
			// in their active_status filters.
			values.put("active_status", "false");
			// The result is the number of rows changed; a company with no rows gives 0.
			result = db.update(table, values, "company_id = ?", new String[]{companyId});
		}
		Log.d(Common.LOG_TAG, "updateActiveStatus Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateActiveStatus");
		return result;
	}
	
	/**
	 * Check whether the data for the specified company id exists in dvir_form table
	 * @param companyId Company id
	 * @param userId User id
	 * @return Returns true if records exists else returns false
	 */
	public boolean hasDvirList(String companyId, String userId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - hasDvirList");
		boolean result = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// The limit '1' stops the query at the first row, since only existence matters; both
			// company and user must match.
			Cursor cursor = db.query("dvir_form", null, "company_id = ? AND user_id =? ", new String[]{companyId,userId}, null, null, null, "1");
			if(cursor.getCount() > 0)
				result = true;
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "hasDvirList Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - hasDvirList");
		return result;
	}
	
	/**
	 * Saves the list of Inspection Report data from API into dvir_table
	 * @param dvirList DVIR report array
	 * @param companyId Company id
	 */
	public long saveDvirList(JSONArray dvirList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - saveDvirList");
		long result = 0;
		// Each element is read with getString and parsed again, so the array may hold JSON objects
		// or JSON text. An empty array skips the loop and returns 0.
		int l = dvirList.length();
		if(l != 0) {
			for(int i=0; i<l; i++) {
				try {
					// A bad element is logged and skipped while the loop continues, and result
					// keeps the value returned by the last call that completed.
					commonJson = new JSONObject(dvirList.getString(i));
					// Each report is inserted on its own connection with no enclosing transaction,
					// so a failure halfway leaves the earlier rows stored.
					result = insertDvirInfo(commonJson, companyId);
				} catch (JSONException e) {
					ErrorLog.mErrorLog(e);
				}
			}
		}
		Log.d(Common.LOG_TAG, "saveDvirList Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - saveDvirList");
		return result;
	}

	/**
	 * Inserts inspection report data from API into dvir_form table
	 * @param dvir Pre or Post trip details
	 * @param companyId Current company id
	 * @return Returns row id of the inserted record, 0 in case of error
	 */
	private long insertDvirInfo(JSONObject dvir, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - insertDvirInfo");
		long result = 0;

		// The connection closes when this block exits, before any repair in the catch clause opens
		// a new one.
		try (SQLiteDatabase db = getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// A missing key stores an empty string rather than NULL, and only tpat defaults to
			// 'false'. company_id is taken from the JSON's own companyId key.
			values.put("dvir_id", dvir.has("id") ? dvir.getString("id") : "");
			values.put("user_id", dvir.has("userId") ? dvir.getString("userId") : "");
			values.put("odometer_reading", dvir.has("odometerReading") ? dvir.getString("odometerReading") : "");
			values.put("latitude", dvir.has("latitude") ? dvir.getString("latitude") : "");
			values.put("longitude", dvir.has("longitude") ? dvir.getString("longitude") : "");
			values.put("remarks", dvir.has("remarks") ? dvir.getString("remarks") : "");
			values.put("accessories_name", dvir.has("accessoriesName") ? dvir.getString("accessoriesName") : "");
			values.put("truck_no", dvir.has("truckNo") ? dvir.getString("truckNo") : "");
			values.put("trailer_no", dvir.has("trailerNo") ? dvir.getString("trailerNo") : "");
			values.put("driver_signature", dvir.has("driverSignature") ? dvir.getString("driverSignature") : "");
			values.put("defect_status", dvir.has("defectStatus") ? dvir.getString("defectStatus") : "");
			values.put("trip_type", dvir.has("tripType") ? dvir.getString("tripType") : "");
			values.put("created_at", dvir.has("createdAt") ? dvir.getString("createdAt") : "");
			values.put("modified_at", dvir.has("modifiedAt") ? dvir.getString("modifiedAt") : "");
			values.put("dvir_date", dvir.has("dvirDate") ? dvir.getString("dvirDate") : "");
			values.put("created_by", dvir.has("createdBy") ? dvir.getString("createdBy") : "");
			values.put("modified_by", dvir.has("modifiedBy") ? dvir.getString("modifiedBy") : "");
			values.put("active_status", dvir.has("activeStatus") ? dvir.getString("activeStatus") : "");
			values.put("home_terminal_date", dvir.has("homeTerminalDate") ? dvir.getString("homeTerminalDate") : "");
			values.put("trailer_seal_no", dvir.has("trailerSealNumber") ? dvir.getString("trailerSealNumber") : "");
			values.put("location_address", dvir.has("locationAddress") ? dvir.getString("locationAddress") : "");
			values.put("company_id", dvir.has("companyId") ? dvir.getString("companyId") : "");
			values.put("tpat", dvir.has("tpat") ? dvir.getString("tpat") : "false");
			values.put("tpat_accessory", dvir.has("tpatAccessories") ? dvir.getString("tpatAccessories") : "");
			// Rows from the server are marked type 'save' and sync_status 'complete', so the
			// pending-only selections in getRemainingSyncCount and getDvirData never pick them up
			// for pushing.
			values.put("type", "save");
			values.put("sync_status", "complete");

			// insertOrThrow raises SQLiteException instead of returning -1, which is what routes a
			// missing-column failure into the repair logic below.
			result = db.insertOrThrow("dvir_form", null, values);

			// Listeners are notified once per stored report. This path does not start a push,
			// unlike saveDvirForm.
			appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
			values.clear();
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
			// SQLite names the missing column in its message, for example 'table dvir_form has no
			// column named trailer_seal_no'. Splitting on whitespace gives whole tokens, so each
			// block below fires only when its exact column name is a token: a message naming
			// trip_type does not set off the block for type.
			if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
				String[] columnName = e.getLocalizedMessage().split("\\s+");
				if (Arrays.asList(columnName).contains("location_address")) {
					// Each repair opens a fresh connection for the ALTER and logs an ALTER failure
					// without stopping. It then calls insertDvirInfo again with the same report,
					// so a report missing two columns takes two nested calls, one column per
					// level.
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN location_address TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					insertDvirInfo(dvir, companyId);
				}
				if (Arrays.asList(columnName).contains("trailer_seal_no")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN trailer_seal_no TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					insertDvirInfo(dvir, companyId);
				}
				if (Arrays.asList(columnName).contains("type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN type TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					insertDvirInfo(dvir, companyId);
				}
				if (Arrays.asList(columnName).contains("fleetId")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN fleetId TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					insertDvirInfo(dvir, companyId);
				}
				if (Arrays.asList(columnName).contains("tpat")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						insertDvirInfo(dvir, companyId);
					}
				}
				if (Arrays.asList(columnName).contains("tpat_accessory")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat_accessory")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat_accessory TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						insertDvirInfo(dvir, companyId);
					}
				}
			}
		}
		Log.d(Common.LOG_TAG, "insertDvirInfo Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - insertDvirInfo");
		return result;
	}

	/**
	 * saveDvirForm method will insert the data in dvir_form table
	 * @param inspectionFormBean DvirFormBean object which contains inspection report data
	 * @return Returns row id of the inserted record or 0 in case of failure
	 */
	public long saveDvirForm(DvirFormBean inspectionFormBean) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - saveDvirForm");
		long result = 0;
		// Unlike insertDvirInfo, every value comes from the bean, including fleetId, type and
		// sync_status, so the caller decides which sync state the new row starts in.
		try (SQLiteDatabase db = getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("user_id", inspectionFormBean.getUserId());
			values.put("company_id", inspectionFormBean.getCompanyId());
			values.put("fleetId", inspectionFormBean.getFleetId());
			values.put("trip_type", inspectionFormBean.getTripType());
			values.put("odometer_reading", inspectionFormBean.getOdoMeterReading());
			values.put("latitude", inspectionFormBean.getLatitude());
			values.put("longitude", inspectionFormBean.getLongitude());
			values.put("location_address", inspectionFormBean.getLocation());
			values.put("truck_no", inspectionFormBean.getTruckNumber());
			values.put("trailer_no", inspectionFormBean.getTrailerNumber());
			values.put("trailer_seal_no", inspectionFormBean.getTrailerSealNumber());
			values.put("remarks", inspectionFormBean.getRemarks());
			values.put("driver_signature", inspectionFormBean.getDriverSignature());
			values.put("created_at", inspectionFormBean.getCreatedAt());
			values.put("created_by", inspectionFormBean.getCreatedBy());
			values.put("modified_at", inspectionFormBean.getModifiedAt());
			values.put("modified_by", inspectionFormBean.getModifiedBy());
			values.put("active_status", inspectionFormBean.getActiveStatus());
			values.put("dvir_date", inspectionFormBean.getDvirDate());
			values.put("home_terminal_date", inspectionFormBean.getHomeTerminalDate());
			values.put("accessories_name", inspectionFormBean.getAccessories());
			values.put("tpat", inspectionFormBean.gettPAT());
			values.put("tpat_accessory", inspectionFormBean.gettPATAccessories());
			values.put("defect_status", inspectionFormBean.getDefectStatus());
			values.put("type", inspectionFormBean.getType());
			values.put("sync_status", inspectionFormBean.getSyncStatus());

			// On success the new row id becomes the result.
			result = db.insertOrThrow("dvir_form", null, values);

			// After a local save the sync listeners are told first, then appController is asked to
			// push the next pending report, so a new pending row can be sent right away.
			appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
			appController.pushNextDvirData();
			values.clear();
		} catch (SQLiteException e) {
			// Uses the same token-based repair as insertDvirInfo, but each retry's return value
			// replaces result here, so the caller gets the row id from the retried insert.
			if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
				String[] columnName = e.getLocalizedMessage().split("\\s+");
				if (Arrays.asList(columnName).contains("location_address")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN location_address TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					result = saveDvirForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("trailer_seal_no")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN trailer_seal_no TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					result = saveDvirForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN type TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					result = saveDvirForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("fleetId")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN fleetId TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					result = saveDvirForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("tpat")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						result = saveDvirForm(inspectionFormBean);
					}
				}
				if (Arrays.asList(columnName).contains("tpat_accessory")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat_accessory")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat_accessory TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						result = saveDvirForm(inspectionFormBean);
					}
				}
			}
			// The original exception is logged in every case, including when a repair and retry
			// succeeded. Any failure that is not a missing column leaves result at 0.
			ErrorLog.sErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "saveDvirForm Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - saveDvirForm");
		return result;
	}

	/**
	 * getDvirList method will return the active Inspection Reports of the given truck, user and company, latest first
	 * @param truckNo Truck no
	 * @param userId User id
	 * @param companyId Company id
	 * @param activity DvirActivity instance
	 * @return Returns inspection report list data, null if none found
	 */
	public ArrayList<DvirFormBean> getDvirList(String truckNo, String userId, String companyId, DvirActivity activity) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getDvirList");
		ArrayList<DvirFormBean> inspectionFormList = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Only active rows for the exact truck, user and company are read. dvir_date is sorted
			// as text, so newest-first holds only when stored dates sort lexically in date order.
			Cursor cursor = db.query("dvir_form", null, "truck_no=? AND user_id=? AND company_id=? AND active_status =? ", new String[]{truckNo, userId, companyId, "true"}, null, null, "dvir_date DESC", null);
			// With no rows moveToFirst is false and the list stays null, so callers must test for
			// null rather than for an empty list.
			if (cursor.moveToFirst() && cursor.getCount() > 0) {
				inspectionFormList = new ArrayList<>();
				do {
					DvirFormBean inspectionFormBean = new DvirFormBean();
					String defectStatus;
					// Stored defect codes become display labels: '0' gives 'Defect', '1' gives 'No
					// defect', '2' gives 'Satisfactory', and any other value, such as '7', gives
					// '-'. A NULL column makes the switch throw NullPointerException, which the
					// Exception handler below logs.
					switch (cursor.getString(cursor.getColumnIndex("defect_status"))){
						case "0":
							defectStatus = "Defect";
							break;
						case "1":
							defectStatus = "No defect";
							break;
						case "2":
							defectStatus = "Satisfactory";
							break;
						default:
							defectStatus = "-";
					}

					// Only these fields are copied into each bean; its other fields keep their
					// defaults.
					inspectionFormBean.setDvirId(cursor.getString(cursor.getColumnIndex("dvir_id")));
					inspectionFormBean.setDefectStatus(defectStatus);
					inspectionFormBean.setTripType(cursor.getString(cursor.getColumnIndex("trip_type")));
					inspectionFormBean.setLocation(cursor.getString(cursor.getColumnIndex("location_address")));
					inspectionFormBean.setOdoMeterReading(cursor.getString(cursor.getColumnIndex("odometer_reading")));
					inspectionFormBean.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));
					inspectionFormBean.setAccessories(cursor.getString(cursor.getColumnIndex("accessories_name")));
					inspectionFormBean.setDvirDate(cursor.getString(cursor.getColumnIndex("dvir_date")));
					inspectionFormBean.setTrailerNumber(cursor.getString(cursor.getColumnIndex("trailer_no")));
					inspectionFormList.add(inspectionFormBean);
				} while (cursor.moveToNext());
			}
			if (cursor != null)
				cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getDvirList");
		return inspectionFormList;
	}
	
	/**
	 * getRemainingSyncCount method will return remaining sync count of Inspection Report to sync to server
	 * @return Returns total count of Inspection Report which has to be synced
	 */
	public long getRemainingSyncCount() {
		long syncCount = 0;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Counts pending rows whose company_id compares above the bound value '0', so rows
			// saved with company id 0 are not counted. The ordering has no effect on the count.
			Cursor cursor = db.query("dvir_form", null, "company_id>? and sync_status=?",
					new String[]{"0", "pending"},
					null, null, "dvir_id", null);
			// moveToFirst is false on an empty result, which leaves the count at 0.
			if (cursor != null && cursor.moveToFirst()) {
				syncCount = cursor.getCount();
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return syncCount;
	}
	
	/**
	 * getDvirData method returns one record which is pending for push
	 * @return Returns JSONObject if has pending record else returns null
	 */
	public JSONObject getDvirData() {
		JSONObject dvirJson = null;
		try {
			// getReadableDatabase normally returns the same writable connection, which is why the
			// ALTER statements below can run on it.
			try (SQLiteDatabase db = this.getReadableDatabase()) {
				// Adds any optional column the table lacks before querying. Each getColumnIndex
				// call below then finds its column instead of returning -1 and failing in
				// getString.
				if (!isColumnExists(db, "dvir_form", "type")) {
					db.execSQL("ALTER TABLE dvir_form ADD COLUMN type TEXT;");
				}
				if (!isColumnExists(db, "dvir_form", "tpat")) {
					db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat TEXT;");
				}
				if (!isColumnExists(db, "dvir_form", "tpat_accessory")) {
					db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat_accessory TEXT;");
				}
				if (!isColumnExists(db, "dvir_form", "location_address")) {
					db.execSQL("ALTER TABLE dvir_form ADD COLUMN location_address TEXT;");
				}
				if (!isColumnExists(db, "dvir_form", "trailer_seal_no")) {
					db.execSQL("ALTER TABLE dvir_form ADD COLUMN trailer_seal_no TEXT;");
				}
				// Picks the single pending row with the lowest dvir_id and a company above '0'.
				// The condition dvir_id != 'null' drops rows whose id is the text 'null', and a
				// SQL NULL id also fails the comparison.
				Cursor cursor = db.query("dvir_form", null, "company_id>? and sync_status =? and dvir_id !=?",
						new String[]{"0", "pending", "null"},
						null, null, "dvir_id", "1");
				// Calling moveToFirst inside this log message already positions the cursor, so the
				// same call in the condition below repeats a move to row one.
				Log.d(Common.LOG_TAG, "Count: " + cursor.getCount() + "; moveToFirst: "+cursor.moveToFirst()+"; isAfterLast: "+cursor.isAfterLast());
				// The row is converted only when exactly one row came back and the cursor sits on
				// it; otherwise the method returns null.
				if (cursor.getCount() == 1 && cursor.moveToFirst() && !cursor.isAfterLast()) {
					dvirJson = new JSONObject();
					String type = cursor.getString(cursor.getColumnIndex("type"));
					// The stored id is sent only for rows whose type is set and is not 'save'.
					// Type 'update' sends the stored dvir_id, while 'save' or a NULL type sends 0.
					// seqNo always carries the local dvir_id, which is the key that
					// updateDvirForm(long, String) matches on.
					dvirJson.put("id", type != null && !type.equals("save") ? cursor.getString(cursor.getColumnIndex("dvir_id")) : 0);
					dvirJson.put("seqNo", cursor.getString(cursor.getColumnIndex("dvir_id")));
					dvirJson.put("type", cursor.getString(cursor.getColumnIndex("type")));
					dvirJson.put("userId", cursor.getString(cursor.getColumnIndex("user_id")));
					dvirJson.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
					dvirJson.put("tripType", cursor.getString(cursor.getColumnIndex("trip_type")));
					dvirJson.put("odometerReading", cursor.getString(cursor.getColumnIndex("odometer_reading")));
					dvirJson.put("latitude", cursor.getString(cursor.getColumnIndex("latitude")));
					dvirJson.put("longitude", cursor.getString(cursor.getColumnIndex("longitude")));
					dvirJson.put("truckNo", cursor.getString(cursor.getColumnIndex("truck_no")));
					dvirJson.put("trailerNo", cursor.getString(cursor.getColumnIndex("trailer_no")));
					dvirJson.put("remarks", cursor.getString(cursor.getColumnIndex("remarks")));
					dvirJson.put("driverSignature", cursor.getString(cursor.getColumnIndex("driver_signature")));
					dvirJson.put("createdAt", cursor.getString(cursor.getColumnIndex("created_at")));
					dvirJson.put("modifiedAt", cursor.getString(cursor.getColumnIndex("modified_at")));
					// The stored date is passed through Common.reverseSqliteDateFormat, and then
					// every hyphen is replaced by a slash before sending.
					dvirJson.put("dvirDate", Common.reverseSqliteDateFormat(cursor.getString(cursor.getColumnIndex("dvir_date"))).replaceAll("-", "/"));
					dvirJson.put("homeTerminalDate", cursor.getString(cursor.getColumnIndex("home_terminal_date")));
					dvirJson.put("accessoriesName", cursor.getString(cursor.getColumnIndex("accessories_name")));
					dvirJson.put("defectStatus", cursor.getString(cursor.getColumnIndex("defect_status")));
					dvirJson.put("dvirId", cursor.getString(cursor.getColumnIndex("dvir_id")));
					dvirJson.put("locationAddress", cursor.getString(cursor.getColumnIndex("location_address")));
					dvirJson.put("trailerSealNumber", cursor.getString(cursor.getColumnIndex("trailer_seal_no")));
					dvirJson.put("activeStatus", cursor.getString(cursor.getColumnIndex("active_status")));
					dvirJson.put("createdBy", cursor.getString(cursor.getColumnIndex("created_by")));
					dvirJson.put("modifiedBy", cursor.getString(cursor.getColumnIndex("modified_by")));
					dvirJson.put("tpat", cursor.getString(cursor.getColumnIndex("tpat")));
					dvirJson.put("tpatAccessories", cursor.getString(cursor.getColumnIndex("tpat_accessory")));
				}
				cursor.close();
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		return dvirJson;
	}

	/**
	 * Checks the table schema for a column with the given name
	 */
	private boolean isColumnExists(SQLiteDatabase sqLiteDatabase, String tableName, String columnName) {
		try(Cursor cursor = sqLiteDatabase.rawQuery("PRAGMA table_info(" + tableName + ")" , null)) {
			int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
			while (cursor.moveToNext()) {
				String name = cursor.getString(nameColumnIndex);
				// The match is case-sensitive, so 'TPAT' would not match a column created as
				// 'tpat', although SQLite itself compares column names without regard to case.
				if (name.equals(columnName)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * updateDvirForm method will update the push status of Inspection Report in DB
	 * @param dvirId Local Inspection Report Id
	 * @param companyId Company id
	 * @param userId User id
	 * @param savedId Inspection Report Id returned on save, "0" marks an error
	 * @return Returns true if the push status is updated successfully else returns false
	 */
	public boolean updateDvirForm(String dvirId, String companyId, String userId, String savedId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateDvirForm");
		boolean isUpdated = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// savedId '0' records a failed push: sync_status becomes 'error' and dvir_id stays.
			// Any other value replaces the local id, so a row with dvir_id '15' and savedId '9021'
			// ends up with dvir_id 9021 and sync_status 'complete'.
			if (!savedId.equals("0")) {
				values.put("dvir_id", savedId);
				values.put("sync_status", "complete");
			} else {
				values.put("sync_status", "error");
			}
			// The row is found by its old dvir_id together with company and user, so a mismatch on
			// either leaves it untouched and the method returns false.
			long result = db.update("dvir_form", values, "dvir_id =? AND company_id =? AND user_id =?",
					new String[]{dvirId, companyId, userId});
			if (result > 0)
				isUpdated = true;
            // Listeners are notified even when no row matched.
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "updateDvirForm: " + isUpdated);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateDvirForm");
		return isUpdated;
	}

    /**
     * updateDvirForm method will update the push status of Inspection Report in DB
     * @param dvirId Inspection Report Id
     * @param seqNo Sequence no of the record
     * @return Returns true if the push status is updated successfully else returns false
     */
    public boolean updateDvirForm(long dvirId, String seqNo) {
        Log.i(Common.LOG_TAG, "Entering "+className+" - updateDvirForm");
        boolean isUpdated = false;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // A positive dvirId is the server's id: it overwrites the local key seqNo and marks
            // the row complete. Zero or a negative value only sets 'error' and keeps the key, so
            // dvirId 0 with seqNo '15' leaves row 15 in error.
            if (dvirId > 0) {
                values.put("dvir_id", dvirId);
                values.put("sync_status", "complete");
            } else {
                values.put("sync_status", "error");
            }
            // seqNo is the local dvir_id, the value getDvirData sent as seqNo. No company or user
            // filter applies here.
            long result = db.update("dvir_form", values, "dvir_id =? ", new String[]{seqNo});
            if (result > 0)
                isUpdated = true;
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "updateDvirForm: " + isUpdated);
        Log.i(Common.LOG_TAG, "Exiting "+className+" - updateDvirForm");
        return isUpdated;
    }
	
	/**
	 * updateDvirForm method will update the push status of Inspection Report in DB
	 * @param dvirId Inspection Report Id
	 * @return Returns true if the push status is updated successfully else returns false
	 */
	public boolean updateDvirForm(long dvirId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateDvirForm");
		boolean isUpdated = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// This variant never rewrites dvir_id. It only records the outcome for the row whose
			// key equals the id converted with String.valueOf, so 42 matches dvir_id '42'.
			if (dvirId > 0) {
				values.put("sync_status", "complete");
			} else {
				values.put("sync_status", "error");
			}
			long result = db.update("dvir_form", values, "dvir_id =? ", new String[]{String.valueOf(dvirId)});
			if (result > 0)
				isUpdated = true;
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "updateDvirForm: " + isUpdated);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateDvirForm");
		return isUpdated;
	}
	
	/**
	 * hasAccessoryList method checks whether accessories exist in the database for the specified company id
	 * @param companyId Company id
	 * @return Returns true if accessories exist else returns false
	 */
	public boolean hasAccessoryList(String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - hasAccessoryList");
		boolean isExists = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Any row for the company counts, active or not, and limit '1' stops at the first.
			Cursor cursor = db.query("accessory_list", null, "company_id = ?", new String[]{companyId}, null, null, null, "1");
			if (cursor.getCount() > 0)
				isExists = true;
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "hasAccessoryList: " + isExists);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - hasAccessoryList");
		return isExists;
	}
	
	/**
	 * saveAccessoryListFinal method will insert the new accessory list data
	 * @param accessoryList Updated accessory list
	 * @param companyId Company id
	 * @return Returns the result of the last accessory insert
	 */
	public long saveAccessoryListFinal(JSONArray accessoryList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - saveAccessoryListFinal");
		int l = accessoryList.length();
		long result = 0;
		if (l != 0) {
			for (int i = 0; i < l; i++) {
				try {
					// Every element is inserted as new, with isEdit false, along with its
					// inspection points. Because insertAccessoryFinal always returns 0, this
					// method returns 0 whenever it completes.
					commonJson = new JSONObject(accessoryList.getString(i));
				} catch (JSONException e) {
					ErrorLog.mErrorLog(e);
				}
				result = insertAccessoryFinal(commonJson, companyId, false);
			}
		}
		Log.d(Common.LOG_TAG, "saveAccessoryList: " + result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - saveAccessoryListFinal");
		return result;
	}
	
	/**
	 * insertAccessoryFinal method will insert or update an accessory and its inspection points in accessory_list table
	 * @param jsonObject json object which contains accessory details
	 * @param companyId Company id
	 * @param isEdit Whether existing records are updated
	 * @return Returns 0
	 */
	private long insertAccessoryFinal(JSONObject jsonObject, String companyId, boolean isEdit) {
		String accessoryId = "";
		try {
			// Each key is read in its own try, so one missing key is logged and leaves its value
			// empty while the others are still read.
			accessoryId = jsonObject.getString("id");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		String vehicleType = "";
		try {
			vehicleType = jsonObject.getString("vehicleType");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		String accessoryName = "";
		try {
			accessoryName = jsonObject.getString("accessory");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		// The accessory itself is stored with parent_id '0' and inspection_type '-1'.
		// getAccessoriesList selects top-level rows by that parent_id, and getInspectionPoints
		// finds children whose parent_id is the accessory's id.
		long result = insertOrUpdateAccessory(new String[]{accessoryId,
				companyId, accessoryName, vehicleType,"0", "-1"
		}, isEdit);
		try {
			// Points are stored only when the key exists, the array is not empty, and the
			// accessory write returned nonzero, which is an insert's row id or an update's
			// changed-row count. An update that matched no row therefore skips every point.
			if (jsonObject.has("inspectionPoints")) {
				// getJSONArray throws if the value is not an array; the outer catch logs this, and
				// all points of this accessory are skipped.
				if (jsonObject.getJSONArray("inspectionPoints").length() != 0) {
					if (result != 0) {
						// The array is parsed again from its string form, and each element is then
						// read back as text and parsed once more.
						JSONArray inspectionPoints = new JSONArray(jsonObject.getString("inspectionPoints"));
						for (int i = 0; i < inspectionPoints.length(); i++) {
							try {
								commonJson = new JSONObject(inspectionPoints.getString(i));
							} catch (JSONException e) {
								ErrorLog.mErrorLog(e);
							}
							// Absent point keys become empty strings, so a point without
							// inspectionId is stored with an empty accessory_id.
							String inspectionDescription = "", inspectionId = "", inspectionType = "";
							try {
								inspectionDescription = commonJson.has("inspectionDescription") ? commonJson.getString("inspectionDescription") : "";
							} catch (JSONException e) {
								ErrorLog.mErrorLog(e);
							}
							try {
								inspectionId = commonJson.has("inspectionId") ? commonJson.getString("inspectionId") : "";
							} catch (JSONException e) {
								ErrorLog.mErrorLog(e);
							}
							try {
								inspectionType = commonJson.has("inspectionType") ? commonJson.getString("inspectionType") : "";
							} catch (JSONException e) {
								ErrorLog.mErrorLog(e);
							}
							// Each point becomes an accessory_list row keyed by its inspectionId,
							// with the accessory id as parent. In edit mode existence is checked
							// per point, so editing an accessory whose stored point A gains a new
							// point B updates A and inserts B. When not editing, every point is
							// inserted.
							long insertResult = insertOrUpdateAccessory(new String[]{inspectionId, companyId, inspectionDescription, vehicleType, accessoryId, inspectionType}, isEdit?checkAccessoryExist(null, companyId, inspectionId):isEdit);
							Log.i(Common.LOG_TAG, "Insert Inspection Points: " + insertResult);
						}
					}
				}
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		// The return value is 0 on every path; the row id from the accessory write is not passed
		// on.
		return 0;
	}

	/**
	 * accessoryData holds, in order, the id, company id, name, vehicle type, parent id and
	 * inspection type. doUpdate chooses between updating existing rows and inserting a new one.
	 */
	private long insertOrUpdateAccessory(String[] accessoryData, boolean doUpdate) {
		long result = 0;
		try (SQLiteDatabase db = getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("accessory_id", accessoryData[0]);
			values.put("company_id", accessoryData[1]);
			values.put("accessory_name", accessoryData[2]);
			// accessory_type is always blanked here, including on update.
			values.put("accessory_type", "");
			values.put("vehicle_type", accessoryData[3]);
			values.put("parent_id", accessoryData[4]);
			values.put("inspection_type", accessoryData[5]);
			// Rows written here are always active, so an update reactivates a row that was
			// soft-deleted.
			values.put("active_status", "true");

			// The update matches on accessory_id alone, so rows with that id under every company
			// are rewritten. It returns the changed-row count, while the insert returns the new
			// row id.
			result = doUpdate?
					db.update("accessory_list", values, "accessory_id =? ", new String[]{accessoryData[0]}):
					db.insertOrThrow("accessory_list", null, values);
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
			// The column is found by substring search in the message. The retry runs inside the
			// try that performed the ALTER, so it happens only when the ALTER succeeded, and
			// result takes the retry's value.
			if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
				if (e.getLocalizedMessage().contains("vehicle_type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN vehicle_type TEXT;");
						result = insertOrUpdateAccessory(accessoryData, doUpdate);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
				if (e.getLocalizedMessage().contains("parent_id")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN parent_id TEXT;");
						result = insertOrUpdateAccessory(accessoryData, doUpdate);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
				if (e.getLocalizedMessage().contains("inspection_type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN inspection_type TEXT;");
						result = insertOrUpdateAccessory(accessoryData, doUpdate);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * insertAccessory method will insert accessories details into accessory_list table
	 * @param jsonObject json object which contains accessory details
	 * @param companyId Company id
	 * @return Returns last inserted row number
	 */
	private long insertAccessory(JSONObject jsonObject, String companyId) {
		// Stores an accessory in the older flat format, where id, accessoriesName and trailerType
		// are required. A missing one throws JSONException, whose message matches none of the
		// repair checks, so the method only logs and returns 0.
		long result = 0;
		try (SQLiteDatabase db = getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("accessory_id", jsonObject.getString("id"));
			values.put("company_id", companyId);
			values.put("accessory_name", jsonObject.getString("accessoriesName"));
			values.put("accessory_type", jsonObject.getString("trailerType"));
			// vehicle_type defaults to 'Truck'. parent_id and inspection_type are not set, so
			// these rows are not selected by the parent_id filters in getAccessoriesList and
			// getInspectionPoints.
			values.put("vehicle_type", jsonObject.has("vehicleType") ? jsonObject.getString("vehicleType") : "Truck");
			values.put("active_status", "true");
			result = db.insertOrThrow("accessory_list", null, values);
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
			// Uses the same substring repair as insertOrUpdateAccessory; the retry runs only when
			// its ALTER succeeded.
			if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
				if (e.getLocalizedMessage().contains("vehicle_type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN vehicle_type TEXT;");
						result = insertAccessory(jsonObject, companyId);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
				if (e.getLocalizedMessage().contains("parent_id")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN parent_id TEXT;");
						result = insertAccessory(jsonObject, companyId);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
				if (e.getLocalizedMessage().contains("inspection_type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE accessory_list ADD COLUMN inspection_type TEXT;");
						result = insertAccessory(jsonObject, companyId);
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
				}
			}
		}
		Log.d(Common.LOG_TAG, "insertAccessory: " + result);
		return result;
	}
	
	/**
	 * updateAccessoryList method will update the accessory list data from API into local DB (accessory_list table)
	 * @param accessoryList Json array list contains accessory data
	 * @param companyId Company id
	 * @return Returns the result of the last accessory update
	 */
	public long updateAccessoryList(JSONArray accessoryList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateAccessoryList");
		int l = accessoryList.length();
		long result = 0;
		if (l != 0) {
			for (int i = 0; i < l; i++) {
				try {
					commonJson = new JSONObject(accessoryList.getString(i));
				} catch (JSONException e) {
					ErrorLog.mErrorLog(e);
				}
				// Whether the accessory's id already exists for this company decides between
				// update and insert, and in update mode each inspection point is checked
				// separately. result stays 0 because insertAccessoryFinal never returns anything
				// else.
				result = insertAccessoryFinal(commonJson, companyId, checkAccessoryExist(commonJson, companyId, null));
			}
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateAccessoryList");
		Log.d(Common.LOG_TAG, "updateAccessoryList Result: " + result);
		return result;
	}
	
	/**
	 * checkAccessoryExist method check whether the accessory id exists in accessory_list table of DB
	 * @param jsonObject Json object contains accessory details, may be null
	 * @param companyId Company id
	 * @param accessoryId Accessory id used when jsonObject is null
	 * @return Returns true if the accessory id exists else returns false
	 */
	private boolean checkAccessoryExist(JSONObject jsonObject, String companyId, String accessoryId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - checkAccessoryExist");
		boolean isExists = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// An object, when given, overrides the accessoryId argument with its 'id' value. A
			// missing 'id' throws JSONException, which is logged, and the method reports false,
			// which sends the caller down the insert path.
			accessoryId = jsonObject != null ? jsonObject.getString("id") : accessoryId;
			String[] columns = {"accessory_id"};
			String selection = "accessory_id =? AND company_id =?";
			String[] selectionArgs = {accessoryId, companyId};
			String orderBy = null;
			// Only accessory_id is fetched, and limit '1' stops after the first match; any row
			// counts, active or not.
			Cursor cursor = db.query("accessory_list", columns, selection, selectionArgs, null, null, orderBy, "1");
			if (cursor.getCount() > 0) {
				isExists = true;
			}
			cursor.close();
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "checkAccessoryExist Result: " + isExists);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - checkAccessoryExist");
		return isExists;
	}
	
	/**
	 * getDvirDataById method returns the active, not errored record with the given id
	 * @param id DVIR id
	 * @return Returns a record based on Id in form of JSONObject
	 * If returns null means no record found 
	 */
	public JSONObject getDvirDataById(String id) {
		JSONObject dvirJson = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Inactive rows and rows whose push failed are excluded, so a soft-deleted or errored
			// report returns null.
			String where = "dvir_id=? and active_status =? and sync_status !=?";
			Cursor cursor = db.query("dvir_form", null, where, new String[]{id, "true", "error"}, null, null, "dvir_id", "1");
			// The result is built only when exactly one row matched; with limit '1' that means any
			// match.
			if (cursor.getCount() == 1) {
				cursor.moveToFirst();
				dvirJson = new JSONObject();
				// Key names differ from getDvirData's payload (trailerSealNo, tpatAccessory,
				// syncStatus), so the two objects are not interchangeable.
				dvirJson.put("dvirId", cursor.getString(cursor.getColumnIndex("dvir_id")));
				dvirJson.put("userId", cursor.getString(cursor.getColumnIndex("user_id")));
				dvirJson.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
				dvirJson.put("dvirDate", Common.reverseSqliteDateFormat(cursor.getString(cursor.getColumnIndex("dvir_date"))).replaceAll("-", "/"));
				dvirJson.put("tripType", cursor.getString(cursor.getColumnIndex("trip_type")));
				dvirJson.put("odometerReading", cursor.getString(cursor.getColumnIndex("odometer_reading")));
				dvirJson.put("locationAddress", cursor.getString(cursor.getColumnIndex("location_address")));
				dvirJson.put("defectStatus", cursor.getString(cursor.getColumnIndex("defect_status")));
				dvirJson.put("remarks", cursor.getString(cursor.getColumnIndex("remarks")));
				dvirJson.put("truckNo", cursor.getString(cursor.getColumnIndex("truck_no")));
				dvirJson.put("trailerNo", cursor.getString(cursor.getColumnIndex("trailer_no")));
				dvirJson.put("trailerSealNo", cursor.getString(cursor.getColumnIndex("trailer_seal_no")));
				dvirJson.put("accessoriesName", cursor.getString(cursor.getColumnIndex("accessories_name")));
				dvirJson.put("driverSignature", cursor.getString(cursor.getColumnIndex("driver_signature")));
				dvirJson.put("syncStatus", cursor.getString(cursor.getColumnIndex("sync_status")));
				dvirJson.put("tpat", cursor.getString(cursor.getColumnIndex("tpat")));
				dvirJson.put("tpatAccessory", cursor.getString(cursor.getColumnIndex("tpat_accessory")));
			}
			cursor.close();
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		return dvirJson;
	}
	
	/**
	 * deleteDvir method will update the Inspection report data for the specified Inspection report id
	 * Update status for the inspection report id to false
	 * @param dvirId DVIR id
	 * @return Returns true if deleted successfully else returns false
	 */
	public boolean deleteDvir(String dvirId) {
		boolean isDeleted = false;
		// The current sync_status is read first, on its own connection, because it decides how the
		// soft delete must be synced.
		String syncStatus = checkSyncStatus(dvirId);
		Log.d(Common.LOG_TAG, "1--->Type: " + syncStatus);
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// A report already on the server ('complete') becomes type 'update' with sync_status
			// 'pending', so the deactivation is pushed. Any other status, or no row at all, sets
			// type 'save' and leaves sync_status as it was, so a pending report stays pending but
			// becomes inactive.
			values.put("type", syncStatus!=null && syncStatus.equals("complete") ? "update" : "save");
			values.put("active_status", "false");
			if (syncStatus!=null && syncStatus.equals("complete"))
				values.put("sync_status", "pending");
			// Returns true only if a row with this dvir_id existed; listeners are notified either
			// way.
			long result = db.update("dvir_form", values, "dvir_id =?", new String[]{dvirId});
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
			if (result > 0)
				isDeleted = true;
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return isDeleted;
	}
	
	/**
	 * checkSyncStatus method get the sync status of the specified inspection report id
	 * @param dvirId DVIR id
	 * @return Returns sync status of the specified inspection report id
	 */
	private String checkSyncStatus(String dvirId) {
		String syncStatus = null;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			// Reads sync_status from the first row with this dvir_id. null means no such row or a
			// failed query, which deleteDvir treats like any status other than complete.
			Cursor cursor = db.query("dvir_form", new String[]{"sync_status"}, "dvir_id=?", new String[]{dvirId}, null, null, null, "1");
			if (cursor != null && cursor.moveToFirst()) {
				syncStatus = cursor.getString(cursor.getColumnIndex("sync_status"));
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return syncStatus;
	}

	/**
	 * updateDVIRFormSyncStatus method will update the sync status of inspection form from waiting to pending for the specified trailer no
	 * @param trailerNo Trailer no
	 * @return Returns true if updated or else returns false
	 */
	public boolean updateDVIRFormSyncStatus(String trailerNo) {
		boolean isUpdated = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("sync_status", "pending");
			// Moves every report of the trailer from 'waiting' to 'pending' in one statement and
			// leaves rows in other states alone. Returns true when at least one row changed.
			long result = db.update("dvir_form", values, "trailer_no =? AND sync_status=?", new String[]{trailerNo, "waiting"});
			if (result > 0)
				isUpdated = true;
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return isUpdated;
	}

	/**
	 * updateDVIRForm method will update the inspection report based on Inspection Form Bean object passed
	 * @param inspectionFormBean Inspection Form Bean
	 * @return Returns long value count of updated records
	 */
	public long updateDVIRForm(DvirFormBean inspectionFormBean) {
		long count = 0;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// Only editable fields are rewritten; user_id, company_id, truck_no, latitude,
			// longitude, created_at, home_terminal_date and fleetId keep their stored values. The
			// row is found by the bean's dvir_id.
			values.put("trip_type", inspectionFormBean.getTripType());
			values.put("odometer_reading", inspectionFormBean.getOdoMeterReading());
			values.put("location_address", inspectionFormBean.getLocation());
			values.put("trailer_no", inspectionFormBean.getTrailerNumber());
            values.put("trailer_seal_no", inspectionFormBean.getTrailerSealNumber());
			values.put("remarks", inspectionFormBean.getRemarks());
			values.put("driver_signature", inspectionFormBean.getDriverSignature());
			values.put("created_by", inspectionFormBean.getCreatedBy());
			values.put("modified_at", inspectionFormBean.getModifiedAt());
			values.put("modified_by", inspectionFormBean.getModifiedBy());
			values.put("dvir_date", inspectionFormBean.getDvirDate());
			values.put("accessories_name", inspectionFormBean.getAccessories());
			values.put("defect_status", inspectionFormBean.getDefectStatus());
			values.put("type", inspectionFormBean.getType());
			values.put("tpat", inspectionFormBean.gettPAT());
			values.put("tpat_accessory", inspectionFormBean.gettPATAccessories());
			values.put("sync_status", inspectionFormBean.getSyncStatus());

			// count is the number of matched rows, or 0 if the dvir_id is unknown; the push is
			// started even then.
			count = db.update("dvir_form", values, "dvir_id =? ", new String[]{inspectionFormBean.getDvirId()});
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
            appController.pushNextDvirData();
		} catch (SQLiteException e) {
			// Repairs one missing column per call and returns the retried update's count at once,
			// so a second missing column is handled by the nested call. An error that names no
			// listed column is logged, and 0 is returned.
			if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
				String[] columnName = e.getLocalizedMessage().split("\\s+");
				if (Arrays.asList(columnName).contains("location_address")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN location_address TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					return updateDVIRForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("trailer_seal_no")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN trailer_seal_no TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					return updateDVIRForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("type")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN type TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					return updateDVIRForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("fleetId")) {
					try (SQLiteDatabase db = getWritableDatabase()) {
						db.execSQL("ALTER TABLE dvir_form ADD COLUMN fleetId TEXT;");
					} catch (SQLiteException exception) {
						ErrorLog.sErrorLog(exception);
					}
					return updateDVIRForm(inspectionFormBean);
				}
				if (Arrays.asList(columnName).contains("tpat")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						return updateDVIRForm(inspectionFormBean);
					}
				}
				if (Arrays.asList(columnName).contains("tpat_accessory")) {
					if (!isColumnExists(this.getWritableDatabase(), "dvir_form", "tpat_accessory")) {
						try (SQLiteDatabase db = getWritableDatabase()) {
							db.execSQL("ALTER TABLE dvir_form ADD COLUMN tpat_accessory TEXT;");
						} catch (SQLiteException exception) {
							ErrorLog.sErrorLog(exception);
						}
						return updateDVIRForm(inspectionFormBean);
					}
				}
				ErrorLog.sErrorLog(e);
			}
			ErrorLog.sErrorLog(e);
			// Any other SQLite failure yields 0.
			return 0;
		}
		return count;
	}
	
	/**
	 * getAccessoriesList method returns the list of all the accessories for the specified vehicle type
	 * @param vehicleType Vehicle type - Truck/Trailer
	 * @return Returns list of accessories, empty if none found
	 */
	public ArrayList<JSONObject> getAccessoriesList(String vehicleType) {
		ArrayList<JSONObject> accessories = new ArrayList<JSONObject>();
		// The company comes from the logged-in driver's details; if that key is missing, the query
		// runs with '0'.
		String companyId = "0";
		try {
			companyId = appController.getDriverDetails().getString("companyId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// vehicle_type is matched by prefix with LIKE, which SQLite applies without regard to
			// ASCII case, so 'TPAT' would also select 'TPAT-Tractor' and 'TPAT-Trailer' rows.
			// parent_id '0' keeps only top-level accessories.
			String selection = "company_id =? AND vehicle_type LIKE ? AND parent_id =? AND active_status =? ";
			String[] selectionArgs = {companyId, vehicleType + "%", "0", "true"};
			Cursor cursor = db.query("accessory_list", null, selection, selectionArgs, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						do {
							commonJson = new JSONObject();
							commonJson.put("accessoryId", cursor.getString(cursor.getColumnIndex("accessory_id")));
							commonJson.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
							commonJson.put("accessoryName", cursor.getString(cursor.getColumnIndex("accessory_name")));
							commonJson.put("vehicleType", cursor.getString(cursor.getColumnIndex("vehicle_type")));
							// Every accessory starts unchecked.
							commonJson.put("checked", false);
							// getInspectionPoints attaches the child rows as an 'inspectionPoints'
							// array and returns the same object. The list therefore holds the
							// enriched objects, even though that call reassigns commonJson.
							accessories.add(getInspectionPoints(commonJson));
						} while (cursor.moveToNext());
					}
				}
				finally {
					// The finally block closes the cursor even if a row fails to convert; closing
					// it again below has no further effect.
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return accessories;
	}

	/**
	 * Builds one list of the three TPAT categories in a fixed order, tractor first, each appended
	 * after the previous one; a category with no rows adds nothing.
	 */
	public ArrayList<JSONObject> getTPATAccessoriesList() {
		ArrayList<JSONObject> tpatAccessories = new ArrayList<>();
		tpatAccessories = getTPATAccessories(tpatAccessories,  "TPAT-Tractor");
		tpatAccessories = getTPATAccessories(tpatAccessories,  "TPAT-Trailer");
		tpatAccessories = getTPATAccessories(tpatAccessories,  "TPAT-Trailer cont'd");
		Log.d(Common.LOG_TAG, "TPAT Accessory: "+ tpatAccessories.toString());
		return tpatAccessories;
	}

	/**
	 * Appends to the list it is given and returns it; the caller passes the returned list into the
	 * next call.
	 */
	private ArrayList<JSONObject> getTPATAccessories(ArrayList<JSONObject> tpatAccessories, String type) {
		String companyId = "0";
		try {
			companyId = appController.getDriverDetails().getString("companyId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Unlike getAccessoriesList, the vehicle type must match exactly and no inspection
			// points are attached. The type is a bound argument, so the apostrophe in
			// "TPAT-Trailer cont'd" needs no escaping.
			String selection = "company_id =? AND vehicle_type =? AND parent_id =? AND active_status =? ";
			String[] selectionArgs = {companyId, type, "0", "true"};
			Cursor cursor = db.query("accessory_list", null, selection, selectionArgs, null, null, null);
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						// count restarts at 0 for each category, so the full vehicle type appears
						// once, on the category's first row. Later rows carry only the part before
						// the hyphen, for example 'TPAT' for the rest of 'TPAT-Trailer cont'd'.
						int count = 0;
						do {
							commonJson = new JSONObject();
							commonJson.put("accessoryId", cursor.getString(cursor.getColumnIndex("accessory_id")));
							commonJson.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
							commonJson.put("accessoryName", cursor.getString(cursor.getColumnIndex("accessory_name")));
							// only the first row keeps the full vehicle type
							commonJson.put("vehicleType", count == 0 ? cursor.getString(cursor.getColumnIndex("vehicle_type")) : splitVehicleType(cursor.getString(cursor.getColumnIndex("vehicle_type"))));
							commonJson.put("checked", false);
							tpatAccessories.add(commonJson);
							count++;
						} while (cursor.moveToNext());
					}
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return tpatAccessories;
	}

	/**
	 * Returns the text before the first hyphen, the whole string when there is no hyphen, and an
	 * empty string when the value starts with a hyphen. A null value throws NullPointerException.
	 */
	private String splitVehicleType(String vehicle){
		String[] vehicleTypeSplit = vehicle.split("-");
		return vehicleTypeSplit[0];
	}

	/**
	 * getInspectionPoints method returns inspection points associated to the accessory data passed
	 * @param jsonObject JSON object with key value
	 * @return Returns inspection points in JSON Array append to the accessory details
	 */
	private JSONObject getInspectionPoints(JSONObject jsonObject) {
		// Each key is read separately; a missing one is logged and its default, '0' or '', is used
		// in the query.
		String companyId = "0", accessoryId = "0", vehicleType = "";
		try {
			companyId = jsonObject.getString("companyId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			accessoryId = jsonObject.getString("accessoryId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try {
			vehicleType = jsonObject.getString("vehicleType");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Children are the active rows whose parent_id equals the accessory id and whose
			// vehicle_type equals the accessory's exactly.
			String selection = "company_id =? AND vehicle_type =? AND parent_id = ? AND active_status =? ";
			String[] selectionArgs = {companyId, vehicleType, accessoryId, "true"};
			Cursor cursor = db.query("accessory_list", null, selection, selectionArgs, null, null, null);
			JSONArray jsonArray = new JSONArray();
			if (cursor != null && cursor.moveToFirst()) {
				do {
					commonJson = new JSONObject();
					commonJson.put("inspectionId", cursor.getString(cursor.getColumnIndex("accessory_id")));
					commonJson.put("inspectionDescription", cursor.getString(cursor.getColumnIndex("accessory_name")));
					// Child rows keep their own accessory_id and accessory_name, exposed here as
					// inspectionId and inspectionDescription.
					commonJson.put("inspectionType", cursor.getString(cursor.getColumnIndex("inspection_type")));
					commonJson.put("checked", false);
					jsonArray.put(commonJson);
				}while (cursor.moveToNext());
			}
			// The array is attached even when empty, so callers can read inspectionPoints without
			// a has check unless an exception stopped the method earlier. The passed object is
			// modified in place.
			jsonObject.put("inspectionPoints", jsonArray);
			if (cursor != null)
				cursor.close();
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return jsonObject;
	} 
	
	/**
	 * getAccessoryName method returns name of the accessory based on the accessory id
	 * @param accessoryId Accessory id
	 * @return Returns accessoryName if result found else returns null
	 */
	public String getAccessoryName(String accessoryId) {
		String name = null;
		String companyId = "0";
		try {
			companyId = appController.getDriverDetails().getString("companyId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String selection = "company_id =? AND accessory_id =? AND active_status =? ";
			String[] selectionArgs = {companyId, accessoryId, "true"};
			// Looks up the name among active rows of the driver's company, where any row,
			// top-level or inspection point, can match. Returns null when nothing matches or the
			// query fails.
			Cursor cursor = db.query("accessory_list", new String[]{"accessory_name"}, selection, selectionArgs, null, null, null, "1");
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						name = cursor.getString(cursor.getColumnIndex("accessory_name"));
					}
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return name;
	}

	/**
	 * getInspectionPoint method returns name of the inspection point and its type based on the accessory id
	 * @param accessoryId Accessory or Inspection point id
	 * @return Returns inspectionType~inspectionName if result found else returns null
	 */
	public String getInspectionPoint(String accessoryId) {
		String name = null;
		String companyId = "0";
		try {
			companyId = appController.getDriverDetails().getString("companyId");
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String selection = "company_id =? AND accessory_id =? AND active_status =? ";
			String[] selectionArgs = {companyId, accessoryId, "true"};
			Cursor cursor = db.query("accessory_list", new String[]{"inspection_type","accessory_name"}, selection, selectionArgs, null, null, null, "1");
			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						name = cursor.getString(cursor.getColumnIndex("inspection_type"));
						// The result joins type and name with '~'. A NULL inspection_type is
						// concatenated as the text 'null', and a top-level accessory row gives
						// '-1~' followed by its name.
						name = name + "~" +cursor.getString(cursor.getColumnIndex("accessory_name"));
					}
				}
				finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
			if (cursor != null) {
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return name;
	}

	/**
	 * clearAllDvirData method can be used to clear all the Inspection Report data from local DB
	 */
    public void clearAllDvirData() {
		// Index 2 of the stack trace is the frame of the method that called this one (0 is
		// getStackTrace, 1 is this method), so the log names the caller.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG,Constants.LOG_ENTER+className+" - "+methodName);
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			// Deletes every report for all users and companies, including pending ones not yet
			// pushed.
			db.delete("dvir_form", null, null);
			appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		}
		Log.i(Common.LOG_TAG,Constants.LOG_EXIT+className+" - "+methodName);
	}
	
	/**
	 * deleteAll method will delete all the records from the given table
	 * @param table Table name to delete
	 * @return Returns count of records deleted
	 */
	public long deleteAll(String table) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - deleteAll");
		long isUpdated = 0;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			// There is no catch, so SQLite failures such as an unknown table reach the caller.
			isUpdated = db.delete(table, null, null);
		}
		Log.d(Common.LOG_TAG, "deleteAll Result: "+isUpdated);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - deleteAll");
		return isUpdated;
	}

	/**
	 * updateDVIRFormTrailerNos method will replace the trailer no of a waiting inspection report with the fleet id and mark it pending
	 * @param DVIRId Inspection report id
	 * @param seqNo Current trailer no for which update has to be done
	 * @param fleetId Fleet Id to be stored as trailer no
	 * @return Returns true if updated successfully else false
	 */
	public boolean updateDVIRFormTrailerNos(String DVIRId, String seqNo, String fleetId) {
		boolean isUpdated = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// Replaces the trailer number of one waiting report with the fleet id and releases it
			// for pushing. For example, dvir_id '15', trailer 'T9' and fleet '301' turn that row's
			// trailer_no into '301' with sync_status 'pending'; a row not in 'waiting' is left
			// alone.
			values.put("trailer_no", fleetId);
			values.put("sync_status", "pending");
			long result = db.update("dvir_form", values, "dvir_id =? AND trailer_no =? AND sync_status=?", new String[]{DVIRId,seqNo, "waiting"});
			if (result > 0)
				isUpdated = true;
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return isUpdated;
	}
	
	/**
	 * Older-format counterpart of saveAccessoryListFinal: each element goes through
	 * insertAccessory, and the row id of the last insert is returned.
	 */
	public long saveAccessoryList(JSONArray accessoryList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - saveAccessoryList");
		int l = accessoryList.length();
		long result = 0;
		if(l != 0) {
			for(int i=0; i<l; i++) {
				try {
					commonJson = new JSONObject(accessoryList.getString(i));
				} catch (JSONException e) {
					ErrorLog.mErrorLog(e);
				}
				result = insertAccessory(commonJson, companyId);
			}
		}
		Log.d(Common.LOG_TAG, "saveAccessoryList: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - saveAccessoryList");
		return result;
	}
	
	/**
	 * checkPreTripForCurrentDay method check whether the pre-trip report exists for the current date and for the given inputs
	 * @param truckNo Truck no
	 * @param companyId Company id
	 * @param curDate Current date
	 * @return Returns true if a pre-trip report exists else false
	 */
	public boolean checkPreTripForCurrentDay(String truckNo, String companyId, String curDate) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - checkPreTripForCurrentDay");
		boolean isExists = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			String[] columns = null;
			// dvir_date is compared as exact text, so curDate must use the same format as the
			// stored rows. User and active_status are not filtered, so a soft-deleted pre-trip
			// report still counts.
			String selection = "truck_no=? AND company_id =? AND dvir_date=? AND trip_type =?";
			String[] selectionArgs = {truckNo,companyId,curDate,"pre-trip"};
			String orderBy = null;
			Cursor cursor = db.query("dvir_form", columns, selection, selectionArgs, null, null, orderBy, "1");
			if (cursor != null && cursor.moveToFirst()) {
				if (cursor.getCount() != 0)
					isExists = true;
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return isExists;
	}
	
	/**
	 * updateAccessory method will update the accessory details into local DB (in accessory_list table)
	 * @param accessoryJsonObject Accessory details to be updated
	 * @param companyId Company id
	 * @return Returns count of updated records
	 */
	private long updateAccessory(JSONObject accessoryJsonObject, String companyId) {
		// Updates the name, type and active flag of one company's accessory by id, while
		// vehicle_type, parent_id and inspection_type keep their stored values. A missing JSON key
		// is logged and gives 0.
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateAccessory");
		long result = 0;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("accessory_id", accessoryJsonObject.getString("id"));
			values.put("company_id", companyId);
			values.put("accessory_name", accessoryJsonObject.getString("accessoriesName"));
			values.put("accessory_type", accessoryJsonObject.getString("trailerType"));
			values.put("active_status", "true");
			String where = "accessory_id =? AND company_id =?";
			String[] whereArgs = {accessoryJsonObject.getString("id"), companyId};
			result = db.update("accessory_list", values, where, whereArgs);
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "updateAccessory: " + result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateAccessory");
		return result;
	}
	
	@Deprecated
	public long updateFleetList(JSONArray fleetList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateFleetList");
		int l = fleetList.length();
		long result = 0;
		if(l != 0) {
			for(int i=0; i<l; i++) {
				try {
					commonJson = new JSONObject(fleetList.getString(i));
				} catch (JSONException e) {
					ErrorLog.mErrorLog(e);
				}
				if(checkVinExist(commonJson))
					result = updateFleetInfo(commonJson, companyId);
				else
					result = insertFleetInfo(commonJson, companyId);
			}
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateFleetList");
		Log.d(Common.LOG_TAG, "updateFleetList Result: "+result);
		return result;
	}
	
	@Deprecated
	private boolean checkVinExist(JSONObject fleetInfo) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - checkVinExist");
		boolean result = false;
		try(SQLiteDatabase db = this.getReadableDatabase()) {
			// VINs are upper-cased because insertFleetInfo stores them that way, which makes the
			// lookup case-insensitive. A missing 'vin' key is logged and gives false.
			String vin = fleetInfo.getString("vin").toUpperCase();
			try{
				Cursor cursor = db.query("fleet_info", new String[]{"vin"}, "vin =?", new String[]{vin}, null, null, null, null);
				if(cursor.getCount() > 0)
					result = true;
				cursor.close();
			} catch (SQLiteException e) {
				ErrorLog.mErrorLog(e);
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "checkVinExist Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - checkVinExist");
		return result;
	}
	
	@Deprecated
	public JSONObject getFleetInfoByVin(String vin) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getFleetInfoByVin");
		JSONObject object = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// The VIN is upper-cased to match stored values. Only the first matching row is
			// returned, with snake_case keys plate_no and truck_no.
			Cursor cursor = db.query("fleet_info", null, "vin =?", new String[]{vin.toUpperCase()}, null, null, null, null);
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						object = new JSONObject();
						object.put("fleetId", cursor.getString(cursor.getColumnIndex("fleetId")));
						object.put("vin", cursor.getString(cursor.getColumnIndex("vin")));
						object.put("plate_no", cursor.getString(cursor.getColumnIndex("plate_no")));
						object.put("truck_no", cursor.getString(cursor.getColumnIndex("truck_no")));
					}
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getFleetInfoByVin");
		return object;
	}
	
	@Deprecated
	private long updateFleetInfo(JSONObject fleetInfo, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - updateFleetInfo");
		long result = 0;
		try(SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("fleetId", fleetInfo.getString("fleetId"));
			values.put("plate_no", fleetInfo.getString("plateNo"));
			values.put("truck_no", fleetInfo.getString("truckNo"));
			values.put("company_id", companyId);
			values.put("active_status", "true");

			// Rows are found by the VIN as given in the JSON. The catch for Exception also covers
			// missing keys, which leave result at 0.
			result = db.update("fleet_info", values, "vin = ?", new String[]{fleetInfo.getString("vin")});
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - updateFleetInfo");
		Log.d(Common.LOG_TAG, "updateFleetInfo Result: "+ result);
		return result;
	}

	@Deprecated
	public String getTruckNoByVin(String vin, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getTruckNoByVin");
		String trailerNo = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String selection = "vin =? AND company_id =? AND active_status =? ";
			String[] selectionArgs = {vin, companyId, "true"};
			// Returns truck_no of the first active row for this VIN and company, or null.
			Cursor cursor = db.query("fleet_info", new String[]{"truck_no"}, selection, selectionArgs, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				trailerNo = cursor.getString(cursor.getColumnIndex("truck_no"));
				cursor.close();
				db.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getTruckNoByVin");
		Log.d(Common.LOG_TAG, "updateFleetInfo Result: "+ trailerNo);
		return trailerNo;
	}

	@Deprecated
	public ArrayList<JSONObject> getFleetListByType(String companyId, String type) {
		// null signals both 'no rows' and 'query failed'. A failure after some rows were read also
		// discards them, because the catch resets the field to null.
		commonList = null;
		try(SQLiteDatabase db = this.getReadableDatabase()) {
			String selection = "company_id =? AND vehicle_type =? AND active_status =?";
			String[] selectionArgs = {companyId, type, "true"};
			Cursor cursor = db.query("fleet_info", null, selection, selectionArgs, null, null, null, null);
			if(cursor.getCount() > 0) {
				commonList = new ArrayList<>();
				if (cursor.moveToFirst()) {
					do {
						commonJson = new JSONObject();
						commonJson.put("fleetId", cursor.getString(cursor.getColumnIndex("fleetId")));
						commonJson.put("vin", cursor.getString(cursor.getColumnIndex("vin")));
						commonJson.put("plateNo", cursor.getString(cursor.getColumnIndex("plate_no")));
						commonJson.put("truckNo", cursor.getString(cursor.getColumnIndex("truck_no")));
						commonJson.put("company_id", cursor.getString(cursor.getColumnIndex("company_id")));
						commonJson.put("active_status", cursor.getString(cursor.getColumnIndex("active_status")));
						commonList.add(commonJson);
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
			commonList = null;
		}
		return commonList;
	}
	
	/**
	 * getFleetList method returns list of active fleet items
	 * @param companyId Company id
	 * @return Returns ArrayList of JSONObject else returns null
	 */
	@Deprecated
	public ArrayList<JSONObject> getFleetList(String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getFleetList");
		// Same shape as getFleetListByType, without the vehicle type filter.
		commonList = null;
		try(SQLiteDatabase db = this.getReadableDatabase()) {
			Cursor cursor = db.query("fleet_info", null, "company_id=? AND active_status=?", new String[]{companyId,"true"}, null, null, null, null);
			if(cursor.getCount() > 0) {
				commonList = new ArrayList<JSONObject>();
				if (cursor.moveToFirst()) {
					do {
						commonJson = new JSONObject();
						commonJson.put("fleetId", cursor.getString(cursor.getColumnIndex("fleetId")));
						commonJson.put("vin", cursor.getString(cursor.getColumnIndex("vin")));
						commonJson.put("plateNo", cursor.getString(cursor.getColumnIndex("plate_no")));
						commonJson.put("truckNo", cursor.getString(cursor.getColumnIndex("truck_no")));
						commonJson.put("company_id", cursor.getString(cursor.getColumnIndex("company_id")));
						commonJson.put("active_status", cursor.getString(cursor.getColumnIndex("active_status")));
						commonList.add(commonJson);
					} while (cursor.moveToNext());
				}
			}
			cursor.close();
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
			commonList = null;
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getFleetList");
		return commonList;
	}

	@Deprecated
	public boolean checkTruckNoExist(String truckNo, long companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - checkTruckNoExist");
		boolean result = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String[] columns = {"fleetId", "vin", "plate_no", "truck_no", "company_id", "active_status"};
			String selection = "truck_no=? and company_id=? and active_status=?";
			// companyId arrives as a long and is bound as its decimal text.
			String[] selectionArgs = {truckNo, String.valueOf(companyId), "true"};
			Cursor cursor = db.query("fleet_info", columns, selection, selectionArgs, null, null, null, null);
			if (cursor.getCount() > 0)
				result = true;
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "checkTruckNoExist: Result " + result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - checkTruckNoExist");
		return result;
	}

	@Deprecated
	public JSONObject getFleetInfoByTruckNo(String truckNo, long companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getFleetInfoByTruckNo");
		JSONObject object = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String[] columns = {"fleetId", "vin", "plate_no", "truck_no", "company_id", "state_name", "sync_status", "active_status"};
			// Excludes rows whose push failed as well as inactive ones, and returns only the first
			// match.
			String selection = "truck_no=? and company_id=? and active_status=? AND sync_status!=? ";
			String[] selectionArgs = {truckNo, String.valueOf(companyId), "true", "error"};
			Cursor cursor = db.query("fleet_info", columns, selection, selectionArgs, null, null, null, null);
			try {
				if (cursor.getCount() > 0) {
					if (cursor.moveToFirst()) {
						object = new JSONObject();
						object.put("fleetId", cursor.getString(cursor.getColumnIndex("fleetId")));
						object.put("vin", cursor.getString(cursor.getColumnIndex("vin")));
						object.put("plate_no", cursor.getString(cursor.getColumnIndex("plate_no")));
						object.put("truck_no", cursor.getString(cursor.getColumnIndex("truck_no")));
						object.put("company_id", cursor.getString(cursor.getColumnIndex("company_id")));
						object.put("state_name", cursor.getString(cursor.getColumnIndex("state_name")));
						object.put("sync_status", cursor.getString(cursor.getColumnIndex("sync_status")));
						object.put("active_status", cursor.getString(cursor.getColumnIndex("active_status")));
					}
				}
			} finally {
				if (cursor != null)
					cursor.close();
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getFleetInfoByTruckNo");
		return object;
	}

	@Deprecated
	public long getRemainingFleetSyncCount() {
		long syncCount = 0;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// Counts pending fleet rows with a company above '0', mirroring getRemainingSyncCount.
			Cursor cursor = db.query("fleet_info", null, "company_id>? and sync_status=?",
					new String[]{"0", "pending"},
					null, null, "fleetId", null);
			if (cursor != null && cursor.moveToFirst()) {
				syncCount = cursor.getCount();
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return syncCount;
	}
	
	/**
	 * hasFleetList method is used to check fleet list data exist or not in local db
	 * @param companyId Company id
	 * @return Returns true if the records exists else false
	 */
	@Deprecated
	public boolean hasFleetList(String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - hasFleetList");
		boolean isExists = false;
		try(SQLiteDatabase db = this.getReadableDatabase()) {
			// Any row for the company counts, including inactive ones.
			Cursor cursor = db.query("fleet_info", null, "company_id = ?", new String[]{companyId}, null, null, null, "1");
			if(cursor.getCount() > 0)
				isExists = true;
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "hasFleetList Result: "+isExists);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - hasFleetList");
		return isExists;
	}
	
	/**
	 * saveFleetInfo method will save fleet list data from API into local database and returns the result
	 * @param fleetList Fleet data list to be saved
	 * @param companyId Company Id of the fleet list
	 * @return long Returns the result of the last insert
	 */
	@Deprecated
	public long saveFleetInfo(JSONArray fleetList, String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - saveFleetInfo");
		long result = 0;
		// Each element is inserted by insertFleetInfo, which opens its own connection, and the
		// last insert's row id is returned.
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			int l = fleetList.length();
			if (l != 0) {
				for (int i = 0; i < l; i++) {
					try {
						commonJson = new JSONObject(fleetList.getString(i));
					} catch (JSONException e) {
						ErrorLog.mErrorLog(e);
					}
					result = insertFleetInfo(commonJson, companyId);
				}
			}
		}
		Log.d(Common.LOG_TAG, "saveFleetInfo Result: "+result);
		Log.i(Common.LOG_TAG, "Exiting "+className+" - saveFleetInfo");
		return result;
	}
	
	/**
	 * insertFleetInfo method will insert fleet details of a company into local db
	 * @param fleetInfo Fleet data to be inserted into fleet_info table
	 * @param companyId Company id of the fleet data
	 * @return long Returns row id of the inserted record, 0 in case of error
	 */
	@Deprecated
	private long insertFleetInfo(JSONObject fleetInfo, String companyId) {
		long result = 0;
		try (SQLiteDatabase db = getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// fleetId, vin, plateNo, truckNo and vehicleType are required. A missing one throws
			// JSONException, whose message matches no repair check, so the row is skipped and 0 is
			// returned. VINs are upper-cased for the VIN lookups.
			values.put("fleetId", fleetInfo.getString("fleetId"));
			values.put("vin", fleetInfo.getString("vin").toUpperCase());
			values.put("plate_no", fleetInfo.getString("plateNo"));
			values.put("truck_no", fleetInfo.getString("truckNo"));
			values.put("vehicle_type", fleetInfo.getString("vehicleType"));
			values.put("company_id", companyId);
			// Optional keys fall back to an empty string; country_name is filled from the
			// countryId key.
			values.put("country_name", fleetInfo.has("countryId") && fleetInfo.getString("countryId")!= null ? fleetInfo.getString("countryId") : "");
			values.put("state_name", fleetInfo.has("stateName") && fleetInfo.getString("stateName")!= null ? fleetInfo.getString("stateName") : "");
			values.put("created_at", fleetInfo.has("createdAt") && fleetInfo.getString("createdAt")!= null ? fleetInfo.getString("createdAt") : "");
			values.put("created_by", fleetInfo.has("createdBy") && fleetInfo.getString("createdBy")!= null ? fleetInfo.getString("createdBy") : "");
			values.put("modified_at", fleetInfo.has("modifiedAt") && fleetInfo.getString("modifiedAt")!= null ? fleetInfo.getString("modifiedAt") : "");
			values.put("modified_by", fleetInfo.has("modifiedBy") && fleetInfo.getString("modifiedBy")!= null ? fleetInfo.getString("modifiedBy") : "");
			// Rows from the server count as already synced.
			values.put("type", "save");
			values.put("sync_status", "complete");
			values.put("active_status", "true");
			result = db.insertOrThrow("fleet_info", null, values);
		} catch (JSONException | SQLiteException e) {
			// Each repair matches the full phrase 'no column named X', so 'no column named
			// vehicle_type' does not set off the check for 'type'. Every match adds the column and
			// retries, one column per nested call. These ALTER calls have no try of their own, so
			// an ALTER failure propagates.
			if (e.getLocalizedMessage().contains("no column named vehicle_type")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN vehicle_type TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named sync_status")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN sync_status TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named country_name")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN country_name TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named state_name")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN state_name TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named type")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN type TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named created_at")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN created_at TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named created_by")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN created_by TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named modified_at")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN modified_at TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			if (e.getLocalizedMessage().contains("no column named modified_by")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN modified_by TEXT;");
				result = insertFleetInfo(fleetInfo, companyId);
			}
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG, "insertFleetInfo Result: " + result);
		return result;
	}

	/**
	 * getAccessoryList method will return the list of accessory data from local db
	 * Used to return un-deleted accessories (i.e. active accessories)
	 * @param companyId Company id of the accessory
	 * @return Returns ArrayList of accessory data
	 */
	@Deprecated
	public ArrayList<JSONObject> getAccessoryList(String companyId) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getAccessoryList");
		// Returns null when the company has no active accessories. 'checked' is the text 'false'
		// here, while the newer getters store a boolean.
		commonList = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			Cursor cursor = db.query("accessory_list", null, "company_id =? AND active_status =?", new String[]{companyId, "true"}, null, null, null);
			if (cursor.getCount() > 0) {
				commonList = new ArrayList<JSONObject>();
				if (cursor.moveToFirst()) {
					do {
						commonJson = new JSONObject();
						commonJson.put("accessory_id", cursor.getString(cursor.getColumnIndex("accessory_id")));
						commonJson.put("company_id", cursor.getString(cursor.getColumnIndex("company_id")));
						commonJson.put("accessory_name", cursor.getString(cursor.getColumnIndex("accessory_name")));
						commonJson.put("accessory_type", cursor.getString(cursor.getColumnIndex("accessory_type")));
						commonJson.put("active_status", cursor.getString(cursor.getColumnIndex("active_status")));
						commonJson.put("checked", "false");
						commonList.add(commonJson);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getAccessoryList");
		return commonList;
	}
	
	/**
	 * getAccessoryList method will return list of accessories for the given company id in ArrayList format
	 * @param companyId Company id
	 * @param vehicleType String parameter which specifies that the data is to be returned for Truck or Trailer
	 * @return Returns ArrayList of accessory data, empty if data not found
	 */
	@Deprecated
	public ArrayList<JSONObject> getAccessoryList(String companyId, String vehicleType) {
		Log.i(Common.LOG_TAG, "Entering "+className+" - getAccessoryList");
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			Cursor cursor = db.query("accessory_list", null, "company_id =? AND active_status =? and vehicle_type =?", new String[]{companyId, "true", vehicleType}, null, null, null);
			// The list is created only after the query succeeds, so with no rows the method
			// returns an empty list.
			commonList = new ArrayList<JSONObject>();
			if (cursor.getCount() > 0) {
				if (cursor.moveToFirst()) {
					do {
						commonJson = new JSONObject();
						commonJson.put("accessory_id", cursor.getString(cursor.getColumnIndex("accessory_id")));
						commonJson.put("company_id", cursor.getString(cursor.getColumnIndex("company_id")));
						commonJson.put("accessory_name", cursor.getString(cursor.getColumnIndex("accessory_name")));
						commonJson.put("accessory_type", cursor.getString(cursor.getColumnIndex("accessory_type")));
						commonJson.put("active_status", cursor.getString(cursor.getColumnIndex("active_status")));
						commonJson.put("vehicle_type", cursor.getString(cursor.getColumnIndex("vehicle_type")));
						commonJson.put("checked", false);
						commonList.add(commonJson);
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (JSONException | SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		Log.i(Common.LOG_TAG, "Exiting "+className+" - getAccessoryList");
		return commonList;
	}
	
	/**
	 * Function to check whether the Dvir report already exist in database
	 * 
	 * @param sTruckNo
	 *            truck no
	 * @param sDvirDate
	 *            Dvir date
	 * 
	 * @return whether the Dvir report already present or not
	 */
	@Deprecated
	public boolean checkDvirDate(String sTruckNo, String sDvirDate) {

		boolean isPreTripExists = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			JSONObject loginDetails = appController.getDriverDetails();
			// Company and user come from the logged-in driver, and a missing key in those details
			// is logged and gives false. Grouping by dvir_date with limit '1' still yields at most
			// one row, since only existence matters.
			Cursor preTripCursor = db.query("dvir_form", null, "company_id=? AND user_id=? AND truck_no=? AND dvir_date=? AND active_status=?",
					new String[]{
							loginDetails.getString("companyId"),
							loginDetails.getString("userId"),
							sTruckNo, sDvirDate, "true"}, "dvir_date", null, null, "1");

			if (preTripCursor.getCount() > 0) {
				isPreTripExists = true;
			}
			preTripCursor.close();

		} catch (JSONException | SQLiteException e1) {
			ErrorLog.mErrorLog(e1);
		}

		return isPreTripExists;

	}

	/**
	 * getTrailerNoByCompanyId method will return trailer/truck no by companyId
	 * @param companyId Company id
	 * @return Returns stringArray of trailer/truck nos
	 */
	@Deprecated
	public String[] getTrailerNoByCompanyId(String companyId) {
		ArrayList<String> trailerList = new ArrayList<String>();
		try(SQLiteDatabase db = this.getReadableDatabase()) {
			// Grouping by truck_no returns each trailer number once, for active trailer rows whose
			// push did not fail.
			Cursor cursor = db.query("fleet_info", new String[]{"truck_no"},
					"company_id=? AND vehicle_type=? AND active_status=? AND sync_status!=?"
					, new String[]{companyId, "Trailer","true", "error"}, "truck_no", null, null, null);
			if(cursor.getCount() > 0) {
				if(cursor.moveToFirst()){
					do {
						trailerList.add(cursor.getString(cursor.getColumnIndex("truck_no")));
					}while (cursor.moveToNext());
				}
			}
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		// null, not an empty array, means there are no trailers.
		return trailerList.size() > 0 ? trailerList.toArray(new String[trailerList.size()]) : null;
	}
	
	/**
	 * getFleetData method will return local data which is not synced to server in JSONObject format
	 * @return Returns JSONObject if result found else returns null
	 */
	@Deprecated
	public JSONObject getFleetData() {
		JSONObject jsonObject = null;
		try {
			try (SQLiteDatabase db = this.getReadableDatabase()) {
				// Selects the pending fleet row with the lowest fleetId; the payload shape depends
				// on the row's type.
				Cursor cursor = db.query("fleet_info", null,
						"company_id >? AND sync_status =? AND fleetId !=?", new String[]{"0", "pending", "null"},
						null, null, "fleetId", "1");

				if (cursor.getCount() == 1 && cursor.moveToFirst()) {
					jsonObject = new JSONObject();
					String type = cursor.getString(cursor.getColumnIndex("type"));
					jsonObject.put("type", type);
					// For type 'save' the id is sent as '0', and for 'update' as the stored
					// fleetId. seqNo always carries the local fleetId, which
					// updateFleetInfo(String, String) uses as its key.
					if (type != null && type.equals("save") || type.equals("update")) {
						jsonObject.put("id", type.equals("save") ? "0" : cursor.getString(cursor.getColumnIndex("fleetId")));
						jsonObject.put("seqNo", cursor.getString(cursor.getColumnIndex("fleetId")));
						jsonObject.put("vehicleType", cursor.getString(cursor.getColumnIndex("vehicle_type")));
						jsonObject.put("stateName", cursor.getString(cursor.getColumnIndex("state_name")));
						jsonObject.put("vin", cursor.getString(cursor.getColumnIndex("vin")));
						jsonObject.put("plateNo", cursor.getString(cursor.getColumnIndex("plate_no")));
						jsonObject.put("truckNo", cursor.getString(cursor.getColumnIndex("truck_no")));
						jsonObject.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
						jsonObject.put("createdBy", cursor.getString(cursor.getColumnIndex("created_by")));
						jsonObject.put("modifiedBy", cursor.getString(cursor.getColumnIndex("modified_by")));
					}
					// A 'delete' row sends only its id and modifiedBy.
					if (type.equals("delete")) {
						jsonObject.put("id", cursor.getString(cursor.getColumnIndex("fleetId")));
						jsonObject.put("modifiedBy", cursor.getString(cursor.getColumnIndex("modified_by")));
					}
				}
				cursor.close();
			}
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
		return jsonObject;
	}
	
	/**
	 * updateFleetInfo method will update the fleet synced to server successfully
	 * @param seqNo Current seq no for which update has to be done
	 * @param fleetId Fleet Id generated from server for the fleet no saved
	 * @return Returns true if updated successfully else false
	 */
	@Deprecated
	public boolean updateFleetInfo(String seqNo, String fleetId) {
		boolean isUpdated = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			// fleetId '0' marks a failed push and only sets 'error'. Any other value replaces the
			// local key seqNo and marks the row complete.
			if (!fleetId.equals("0")) {
				values.put("fleetId", fleetId);
				values.put("sync_status", "complete");
			} else {
				values.put("sync_status", "error");
			}
			long result = db.update("fleet_info", values, "fleetId =? ", new String[]{seqNo});
			if (result > 0)
				isUpdated = true;
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return isUpdated;
	}
	
	/**
	 * getTrailerNo method will return trailerNo based on the fleetId
	 * @param id Fleet id
	 * @return Returns trailerNo
	 */
	@Deprecated
	public String getTrailerNo(String id) {
		String trailerNo = null;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String table = "fleet_info";
			String selection = "fleetId=? ";
			String[] selectionArgs = {id};
			String[] columns = {"truck_no"};
			String groupBy = null, having = null;
			String orderBy = "fleetId";
			String limit = "1";
			Cursor cursor = db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);

			// Returns truck_no of the row with this fleetId, or null when there is none.
			if (cursor.getCount() == 1 && cursor.moveToFirst()) {
				trailerNo = cursor.getString(cursor.getColumnIndex("truck_no"));
				cursor.close();
			}
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		}
		return trailerNo;
	}
	
	/**
	 * saveFleetInfo method will save the fleet info into database
	 * @param fleetInfo Fleet data in string array: truck no, plate no, vin, country, state, company id, user, vehicle type
	 * @return Returns true if saved successfully else returns false
	 */
	@Deprecated
	public boolean saveFleetInfo(String[] fleetInfo) {
		boolean isSaved = false;
		try (SQLiteDatabase db = this.getWritableDatabase()) {
			ContentValues values = new ContentValues();
			values.put("truck_no", fleetInfo[0]);
			values.put("plate_no", fleetInfo[1]);
			values.put("vin", fleetInfo[2]);
			values.put("country_name", fleetInfo[3] != null ? fleetInfo[3] : "");
			values.put("state_name", fleetInfo[4] != null ? fleetInfo[4] : "");
			values.put("company_id", fleetInfo[5]);
			values.put("created_by", fleetInfo[6]);
			values.put("modified_by", fleetInfo[6]);
			values.put("vehicle_type", fleetInfo[7]);
			// created_at and modified_at are epoch milliseconds as text, read from two separate
			// Calendar calls, so they can differ by a millisecond.
			values.put("created_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
			values.put("modified_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
			values.put("type", "save");
			// A locally entered vehicle starts as type 'save' and 'pending', so
			// getRemainingFleetSyncCount counts it.
			values.put("sync_status", "pending");
			values.put("active_status", "true");
			long result = db.insertOrThrow("fleet_info", null, values);
			if (result > 0)
				isSaved = true;
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
			// Uses the same phrase-based column repair as insertFleetInfo, retrying the whole save
			// after each added column.
			if (e.getLocalizedMessage().contains("no column named vehicle_type")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN vehicle_type TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named sync_status")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN sync_status TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named country_name")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN country_name TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named state_name")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN state_name TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named type")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN type TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named created_at")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN created_at TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named created_by")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN created_by TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named modified_at")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN modified_at TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
			if (e.getLocalizedMessage().contains("no column named modified_by")) {
				getWritableDatabase().execSQL("ALTER TABLE fleet_info ADD COLUMN modified_by TEXT;");
				isSaved = saveFleetInfo(fleetInfo);
			}
		}
		return isSaved;
	}
	
	/**
	 * getDVIRFormId method will return inspection form id based on the specified trailer no
	 * @param trailerNo Trailer No
	 * @return Returns inspection form id if exists else returns null
	 */
	@Deprecated
	public String[] getDVIRFormId(String trailerNo) {
		ArrayList<String> dvirId = new ArrayList<String>();
		// This method opens the connection outside try-with-resources and closes it in the finally
		// block instead.
		SQLiteDatabase db = getReadableDatabase();
		try {
			Cursor cursor = db.query("dvir_form", new String[]{"dvir_id"},
					"trailer_no=? AND sync_status=?"
					, new String[]{trailerNo, "waiting"}, null, null, null, null);
			if(cursor.getCount() > 0) {
				if(cursor.moveToFirst()){
					do {
						dvirId.add(cursor.getString(cursor.getColumnIndex("dvir_id")));
					}while (cursor.moveToNext());
				}
			}
			cursor.close();
		} catch (SQLiteException e) {
			ErrorLog.mErrorLog(e);
		} finally{
			db.close();
		}
		return dvirId.size() > 0 ? dvirId.toArray(new String[dvirId.size()]) : null;
	}

	/**
	 * clearAndPullData method can be used to clear the synced DVIR Report from local DB and pull data from server
	 */
	public void clearAndPullData() {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG,Constants.LOG_ENTER+className+" - "+methodName);
		// doPush stays true only when the delete finished without an exception, so a failed
		// cleanup does not trigger a pull.
		boolean doPush = true;
		try(SQLiteDatabase db1 = this.getWritableDatabase()){
			// Only reports already synced are deleted, so pending, waiting and error rows survive
			// the pull. Rows are matched against the loginId value from the driver details, and a
			// missing key throws JSONException, which the generic catch handles.
			db1.delete("dvir_form", "user_id =? and sync_status ='complete'", new String[]{appController.getDriverDetails().getString("loginId")});
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			doPush = false;
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			doPush = false;
			ErrorLog.mErrorLog(e);
		}
		if(doPush){
			try {
				// The pull runs on a new PushDvirDataApi with the driver's userId and companyId; a
				// missing key is logged through jErrorLog.
				new PushDvirDataApi(appController).getDvirReportFor8Daysv11(appController.getDriverDetails().getString("userId"),
						appController.getDriverDetails().getString("companyId"),
						null, false);
			} catch (JSONException e) {
				ErrorLog.jErrorLog(e);
			}
		}
		Log.i(Common.LOG_TAG,Constants.LOG_EXIT+className+" - "+methodName);
	}
	
	public void clearSyncedData() {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG,Constants.LOG_ENTER+className+" - "+methodName);
		try(SQLiteDatabase db = this.getWritableDatabase()){
			// Performs the same deletion as clearAndPullData without the pull, and logs entry but
			// no exit.
			db.delete("dvir_form", "user_id =? and sync_status ='complete'", new String[]{appController.getDriverDetails().getString("loginId")});
            appController.updateDataSyncCallBacks(DataSyncTypes.DVIR);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
	}

	/**
	 * Nested callback type with one method that takes no arguments and returns nothing.
	 */
	public interface DvirSuccessListener {
		void onDvirSuccess();
	}
}
