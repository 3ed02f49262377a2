package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.DeviceDetails;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class GPSTrackingHelper extends SQLiteOpenHelper {

	/** Private variables. **/
	private AppController appController;
	private final String className = "GPSTrackingHelper";
	private static long remainingCount;
	private static PreviousData previousData = new PreviousData();
	private static long prevRecTrackTime = 0L;
	private static boolean newColumnChecked = false;
	private static long logId = 0L;

	public GPSTrackingHelper(AppController appController) {
		super(appController, "truckTaxEld", null, 38);
		this.appController = appController;
		// Previous data and logId are static, so they load once per process. An empty array means
		// they have not been loaded yet.
		if(previousData.data.length == 0) {
			getPrevData();

			try(SQLiteDatabase db = getReadableDatabase();
				Cursor cursor = db.rawQuery("select max(gps_track_id) from gps_tracking",null);) {
				cursor.moveToFirst();
				if(cursor.getCount() == 1) {
					// The next id is max + 1, and insertData pre-increments it. With a max of 41,
					// logId becomes 42 and the first new row gets 43. On an empty table, max() is
					// NULL, getInt reads 0, and the first row gets 2.
					logId = cursor.getInt(0) + 1;
				}
			} catch (SQLiteException e) {
				ErrorLog.sErrorLog(e);
			} catch (Exception e) {
				ErrorLog.mErrorLog(e);
			}
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Thread.currentThread().getStackTrace()[2].getMethodName();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Thread.currentThread().getStackTrace()[2].getMethodName();
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : saveGPSTrackingList
	//Purpose: to get tracking record and call insert method
	// 		   through interval.
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	public void saveGPSTrackingList() {
		try {
			// This only skips a call made within the same millisecond as the previous one, or
			// after the clock moved back.
			if((System.currentTimeMillis() - prevRecTrackTime) > 0) {
				prevRecTrackTime = System.currentTimeMillis();

				// Columns are added on the first call only. The checked flag is static.
				checkNewColumns("ssid", "engineStatus", "syncStatus", "apiretry");
				final JSONObject driverDetails = appController.getDriverDetails();
				String lat = appController.getObdController().getLat();
				String lon = appController.getObdController().getLon();
				if(lat.equals("-")) {
					lat = FusedLatLongConnect.getLatitude();
				}
				if(lon.equals("-")) {
					lon = FusedLatLongConnect.getLongitude();
				}
				String ssid = StEventDutyStatusEds.ssid;
				// An ssid such as "ELD: X", split on its single space into exactly two parts, is
				// stored as "X". Any other form is kept whole.
				if(ssid.contains("ELD:")) {
					String[] splitSsids = ssid.split(" ");
					if(splitSsids.length == 2)
						ssid = splitSsids[1].trim();
				}
				String engineStat = appController.getObdController().getEngineStat();
				String vin = appController.getObdController().getVin();
				// Only one leading '-' is stripped from the VIN.
				if(vin.length() > 0 && vin.charAt(0) == '-') {
					vin = vin.substring(1);
				}
				String gps_vehicleRPM = String.valueOf(appController.getObdController().getRpm());
				String gps_vehicleSpeed = String.valueOf(appController.getObdController().getSpeed());
				String gps_vehicleHours = String.valueOf(appController.getObdController().getEngineHours());
				String gps_vehicleMiles = appController.getObdController().getEngineMiles();

				String tripDistance = appController.getObdController().getTripDistance();
				String tripHours = String.valueOf(appController.getObdController().getTripTime());
				String voltage = appController.getObdController().getVoltage();
				String utcDate = appController.getObdController().getDate();
				String[] utcTimeArray = appController.getObdController().getTime().split(":");
				String utcTime = "";
				// "12:34:56" becomes "12:34". A time with fewer than three parts is stored as an
				// empty string.
				if(utcTimeArray.length > 2) {
					utcTime = utcTimeArray[0]+":"+utcTimeArray[1];
				}
				String gpsSpeed = String.valueOf(appController.getObdController().getGpsSpeed());
				String courseDegree = String.valueOf(appController.getObdController().getHeading());
				String numStat = String.valueOf(appController.getObdController().getStat());
				String altitude = String.valueOf(appController.getObdController().getAltitude());
				String dop = String.valueOf(appController.getObdController().getDop());
				String seqNo = String.valueOf(appController.getObdController().getSeq());
				String firmwareVersion = appController.getObdController().getFirmware().replace("\r\n", "")
						+ " - " + DeviceDetails.getAppVersion();

				// The order of these values must match the indices read in insertData and compared
				// in checkPrevData.
				final String[] values = { driverDetails.getString("userId"),
						driverDetails.getString("companyId"),
						String.valueOf(Calendar.getInstance().getTimeInMillis() + Calculation.getHomeTerminalOffset(appController)),
						ssid,
						lat,
						lon,
						engineStat,
						gps_vehicleSpeed,
						vin,
						gps_vehicleRPM,
						gps_vehicleMiles,
						gps_vehicleHours,
						Constants.currentTimeZoneId,
						tripDistance,
						tripHours,
						voltage,
						utcDate,
						utcTime,
						gpsSpeed,
						courseDegree,
						numStat,
						altitude,
						dop,
						seqNo,
						firmwareVersion
				};

				// Compare previous data with current data and set null value in current array if both are equal.
				checkPrevData(values);

				// A row is kept when the speed differs from the previous stored speed or is
				// non-zero. With checkForGPSPrevData off, the previous speed is the one loaded
				// at startup.
				if(!values[7].equals(previousData.data[7])
						|| !values[7].equals("0")) {
					insertData(values);
				}
			}
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : checkNewColumns
	//Purpose: Added columns to be checked and inserted if not existing.
	//
	//@parm  : String... col - New Column Name to be added.
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	private void checkNewColumns(String... col) {
		// The flag is set once the database opens, even if a column check inside failed. A failed
		// ALTER is therefore not retried in this process.
		if(!newColumnChecked && col.length > 0) {
			try (SQLiteDatabase mydb = this.getWritableDatabase()) {
				// The single-row query is made only to read the current column names. It works on
				// an empty table too.
				try (Cursor c = mydb.query("gps_tracking", null, null, null, null, null, null, "1");) {
					for(String columnName: col) {
						if(c.getColumnIndex(columnName) < 0) {
							switch (columnName) {
								case "ssid":
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN ssid TEXT;");
									break;
								case "engineStatus":
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN engineStatus TEXT;");
									break;
								case "syncStatus":
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN syncStatus TEXT;");
									break;
								case "apiretry":
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN apiretry Integer Default 0;");
									// modified_at is added together with apiretry, because the
									// sync queries use both.
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN modified_at TEXT Default 0;");
									break;
								default:
									mydb.execSQL("ALTER TABLE gps_tracking ADD COLUMN " + columnName + " TEXT;");
							}
						}
					}
				} catch (SQLiteException e) {
					ErrorLog.sErrorLog(e);
				} catch (Exception e) {
					ErrorLog.mErrorLog(e);
				}
				newColumnChecked = true;
			} catch (SQLiteException e) {
				ErrorLog.sErrorLog(e);
			} catch (Exception e) {
				ErrorLog.mErrorLog(e);
			}
		}
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : checkPrevData
	//Purpose: Compare previous data with new data; from index 9 on, values equal to the previous
	//         ones are set to null in the new data.
	//
	//@parm  : String[] newData(New data to be saved into the database).
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	private void checkPrevData(String[] newData) {
		if(Configurations.checkForGPSPrevData) {
			// The loop runs over the previous data's length, 23 after getPrevData, not over the 25
			// values. Indices 23 and 24 (seqNo, firmwareVersion) are never compared or nulled.
			for (int i = 0; i < previousData.data.length; i++) {
				// Indices 0 to 8 (user, company, track time, ssid, position, engine status, speed,
				// vin) are never nulled. From index 9 on, a value equal to the previous one
				// becomes null, which insertData stores as a NULL column. A null previous value
				// never matches. insertData refreshes the previous data once the row is stored.
				if(i > 8 && previousData.data[i] != null
						&& previousData.data[i].equals(newData[i])){
					newData[i] = null;
				}
			}
		}
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : insertData
	//Purpose: To save a gps tracking record into database.
	//
	//@parm  : 	String gps_user_id,String company_id,String trackTime, String ssid,String gps_latitude, String gps_longitude,
	//			String engineStatus,String gps_vehicleSpeed, String gps_vin, String gps_vehicleRPM,
	//			String gps_vehicleMiles, String gps_vehicleHours, String timeZoneId, String tripDistance,
	//			String tripHours, String voltage, String utcDate, String utcTime, String gpsSpeed,
	//			String courseDegree,String numStat, String altitude, String dop, String seqNo, String firmwareVersion
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	private void insertData(final String... row){
		try {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();

			// The id comes from the static in-memory counter, not from SQLite. Every helper
			// instance in the process shares it, so ids stay unique only while all inserts go
			// through this counter.
			values.put("gps_track_id", ++logId);
			values.put("gps_user_id",row[0]);
			values.put("company_id",row[1]);
			values.put("trackTime",row[2]);
			values.put("ssid",row[3]);
			values.put("gps_latitude",row[4]);
			values.put("gps_longitude",row[5]);
			values.put("engineStatus",row[6]);
			values.put("gps_vehicleSpeed",row[7]);
			values.put("gps_vin",row[8]);
			values.put("gps_vehicleRPM",row[9]);
			values.put("gps_vehicleMiles",row[10]);
			values.put("gps_vehicleHours",row[11]);
			values.put("timeZoneId",row[12]);
			values.put("tripDistance",row[13]);
			values.put("tripHours",row[14]);
			values.put("voltage",row[15]);
			values.put("utcDate",row[16]);
			values.put("utcTime",row[17]);
			values.put("gpsSpeed",row[18]);
			values.put("courseDegree",row[19]);
			values.put("numStat",row[20]);
			values.put("altitude",row[21]);
			values.put("dop",row[22]);
			values.put("seqNo",row[23]);
			values.put("firmwareVersion",row[24]);
			values.put("syncStatus", "pending");
			values.put("modified_at", System.currentTimeMillis());

			Log.d(Common.LOG_TAG, "GPS Log id: "+logId);

			db.insertOrThrow("gps_tracking", null, values);
			if(Configurations.checkForGPSPrevData) {
				for (int i = 0; i < previousData.data.length; i++) {
					// A null value from index 9 on repeats the previous one.
					if(i <= 8 || row[i] != null) {
						previousData.data[i] = row[i];
					}
				}
			}
			appController.updateDataSyncCallBacks(DataSyncTypes.GPS);
			appController.checkNextGPSLog();
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (IllegalStateException e) {
			// A connection-pool IllegalStateException retries the same row on a new thread. Each
			// attempt pre-increments logId again, so a retried row skips at least one id.
			if(e.getMessage().contains("SQLiteConnectionPool")) {
				Log.e(Common.LOG_TAG, "GPS Save Error: "+e.getMessage());

				new Thread() {
					@Override
					public void run() {
						insertData(row);
					}
				}.start();
			} else {
				ErrorLog.mErrorLog(e);
			}
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : getNextGPSTrackingLog
	//Purpose: To get gps tracking data to be synchronized
	//
	//@parm  : Nil.
	//
	// Return Value : JSONObject
	//-------------------------------------------------------------------------------------------------
	public JSONObject getNextGPSTrackingLog() {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		String query = "";
		JSONObject trackingData = null;

		try (SQLiteDatabase mydb = this.getReadableDatabase();){
			String[] whereArgs = {
					"0",
					"pending"
			};

			// The query picks the oldest pending row that has a company and fewer than 5 API
			// retries. It returns null when there is none.
			query = "SELECT * FROM gps_tracking" +
					" WHERE company_id > 0" +
					" AND (apiretry < 5)" +
					" AND syncStatus = 'pending'" +
					" AND syncStatus != 'complete'" +
					" ORDER BY gps_track_id LIMIT 1";

			Log.d(Common.LOG_TAG, "getNextGPSTrackingLog GPS Log query: " + query);

			try (Cursor cursor = mydb.rawQuery(query, null);){
				Log.i(Common.LOG_TAG, cursor.getCount() + "");
				int cursorCount = cursor.getCount();
				if (cursorCount == 1) {
					cursor.moveToFirst();
					trackingData = new JSONObject();
					for (int i = 0; i < cursor.getColumnCount(); i++) {
						int j = cursor.getColumnIndex(cursor.getColumnName(i));
						// Every column, numeric ones included, is read as a string, and a NULL
						// column is put as null.
						trackingData.put(cursor.getColumnName(i), cursor.getString(j));
					}
				}
			} catch (JSONException e) {
				ErrorLog.jErrorLog(e);
			} catch (IllegalStateException e) {
				// ignored
			} catch (SQLiteException e) {
				ErrorLog.sErrorLog(e);
			} catch (Exception e) {
				ErrorLog.mErrorLog(e);
			}
		}catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		}catch(Exception e){
			ErrorLog.mErrorLog(e);
		}
		return trackingData;
	}

	/**getRemainingSyncCount()
	 * this method returns remaining count of records which are not yet being synchronized, Used to display remaining records count
	 * @return long - count of all remaining records which are not yet being synchronized .
	 */
	public long getRemainingSyncCount(){
		String query;

		try (SQLiteDatabase mydb = this.getReadableDatabase();){
			query = "SELECT COUNT(*) FROM `gps_tracking`"
					+ " WHERE `company_id` > 0" +
					" AND `syncStatus` = 'pending'" +
					" AND ((`apiretry` < 5)" +
			" OR (`modified_at` + 1800000) < " + System.currentTimeMillis() + ")" +
					";";
			Log.d(Common.LOG_TAG, "getRemainingSyncCount GPS Log query: " + query);

			try (Cursor cursor = mydb.rawQuery(query, null);){
				cursor.moveToFirst();
				// If the query fails, the count from the last successful call is returned, or 0 if
				// none succeeded.
				remainingCount = cursor.getInt(0);
			} catch (SQLiteException e) {
				ErrorLog.sErrorLog(e);
			} catch (Exception e) {
				ErrorLog.mErrorLog(e);
			}
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
		return remainingCount;
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : isSixMothsOld
	//Purpose: Todetermine the Logs are six months old or not.
	//
	//@parm  : long timeStamp.
	//
	// Return Value : Boolean.
	//-------------------------------------------------------------------------------------------------
	public Boolean isSixMothsOld(long timeStamp){

		Date today = new Date(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis());
		// Get Calendar object set to the date and time of the given Date object
		Calendar cal = Calendar.getInstance();
		cal.setTime(today);
		// The cut-off is six calendar months before now. Older timestamps return true.
		cal.add(Calendar.MONTH, -6);

		if (timeStamp < cal.getTimeInMillis()){ return true;}
		return false;
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : removeGPSLog
	//Purpose: To remove the Logs from the database
	//
	//@parm  : long currentLogId
	//
	// Return Value : long - number of removed rows
	//-------------------------------------------------------------------------------------------------
	public long removeGPSLog(long currentLogId){
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		long status = 0;

		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);

		try (SQLiteDatabase mydb = this.getWritableDatabase();){
			// The result is the number of rows removed: 0 if the id is absent, or if the delete
			// failed.
			status = mydb.delete("gps_tracking","gps_track_id =?",
					new String[] { String.valueOf(currentLogId) });
			appController.updateDataSyncCallBacks(DataSyncTypes.GPS);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
		Log.d(Common.LOG_TAG + " Sync", "Remove Status: " + status);

		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);

		return status;
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : updateGPSLog
	//Purpose: To update the Logs from the database
	//
	//@parm  : String status, long localSeqId, long serverSeqId
	//
	// Return Value : long - number of updated rows
	//-------------------------------------------------------------------------------------------------
	public long updateGPSLog(String status, long localSeqId, long serverSeqId){
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		long isUpdate = 0;

		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);

		Log.d(Common.LOG_TAG, "socket localSeqId: "+localSeqId+"; serverSeqId: "+serverSeqId);

		try (SQLiteDatabase mydb = this.getWritableDatabase();){
			ContentValues values = new ContentValues();
			values.put("syncStatus", status);
			// The row's local id is replaced by the server's sequence id, so later lookups must
			// use serverSeqId.
			values.put("gps_track_id", serverSeqId);

			isUpdate = mydb.update("gps_tracking",values,"gps_track_id =? ",
					new String[] { String.valueOf(localSeqId) });
			appController.updateDataSyncCallBacks(DataSyncTypes.GPS);
			Log.d(Common.LOG_TAG, "return status: "+isUpdate);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
		// After every status update, only the newest 100 deletable rows are kept.
		deletePrevious(100);
		Log.d(Common.LOG_TAG + " Sync", "Remove Status: " + status);

		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
		Log.d(Common.LOG_TAG, "updateGPSLog: "+isUpdate);

		return isUpdate;
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : deletePrevious
	//Purpose: To deletes previous synced log details from database
	//
	//@parm  : int count - number of latest synced logs to keep
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	public void deletePrevious(int count) {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

		String[] whereArgs = {"complete"};
		String query;
		long gpsId = 0;

		// A count of zero skips the cleanup.
		if (count != 0) {
			try (SQLiteDatabase mydb = this.getReadableDatabase();){
				// The query selects up to `count` deletable ids, newest first. Deletable means
				// complete, or errored with at least 5 retries and untouched for 30 minutes.
				query = "SELECT gps_track_id FROM gps_tracking"
						+ " WHERE syncStatus = '" + whereArgs[0] + "'"
						+" or ( (apiretry >= 5) AND syncStatus = 'error' and (modified_at+1800000) < "+System.currentTimeMillis()+")"
						+" ORDER BY gps_track_id DESC LIMIT " + count + ";";
				if(Configurations.SHOW_LOGCAT_GPS_SYNC) {
					Log.d(Common.LOG_TAG, "deletePrevious GPS Log query: " + query);
				}

				try (Cursor cur = mydb.rawQuery(query, null);){
					// The last row is the smallest id among the newest `count`. Deleting deletable
					// rows below it keeps exactly `count` of them. For example, with count 100 and
					// 150 deletable rows, the 100th newest id becomes the threshold and the 50
					// older rows go.
					cur.moveToLast();
					int count1 = cur.getCount();
					if(Configurations.SHOW_LOGCAT_GPS_SYNC) {
						Log.d(Common.LOG_TAG, "deletePrevious GPS Log query count: " + count1);
					}
					// Fewer than `count` deletable rows leaves gpsId at 0, so nothing is deleted.
					if (count1 >= count) {
						gpsId = cur.getLong(cur.getColumnIndex("gps_track_id"));
					} else {
						gpsId = 0;
					}
					System.currentTimeMillis(); String.valueOf(gpsId);
				} catch (SQLiteException e) {
					ErrorLog.sErrorLog(e);
				} catch (Exception e) {
					ErrorLog.mErrorLog(e);
				}
			} catch (SQLiteException e) {
				ErrorLog.sErrorLog(e);
			} catch (Exception e) {
				ErrorLog.mErrorLog(e);
			}
		}
		if(Configurations.SHOW_LOGCAT_GPS_SYNC) {
			Log.d(Common.LOG_TAG, "deletePrevious gpsId: " + gpsId);
		}

		if (gpsId > 0) {
			try (SQLiteDatabase mydb = this.getWritableDatabase()) {
				// The delete repeats the same status conditions, so pending rows below the
				// threshold are kept.
				query = "Delete from gps_tracking WHERE gps_track_id < "
						+ gpsId
						+ " and ( syncStatus = 'complete' or ( (apiretry >= 5) AND syncStatus = 'error' and (modified_at+1800000) < " + System.currentTimeMillis()+")) ";
				if(Configurations.SHOW_LOGCAT_GPS_SYNC) {
					Log.d(Common.LOG_TAG, "deletePrevious GPS delete query: " + query);
				}
				mydb.execSQL(query);
				appController.updateDataSyncCallBacks(DataSyncTypes.GPS);
			} catch(SQLiteException se){
				ErrorLog.sErrorLog(se);
			}catch(Exception se){
				ErrorLog.mErrorLog(se);
			}
		}

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : getPrevData
	//Purpose: To set database values to previous data variable.
	//
	//@parm  : NIL
	//
	// Return Value : Nil.
	//-------------------------------------------------------------------------------------------------
	private void getPrevData() {
		// There are 23 slots, and their order differs from the insert order from index 3 on.
		// checkPrevData compares by index, not by column name.
		previousData.data = new String[23];
		JSONObject driverDetails = appController.getDriverDetails();

		if(driverDetails != null) {
			try {
				previousData.data[0] = driverDetails.getString("userId");
				previousData.data[1] = driverDetails.getString("companyId");
				// A track time of "0" never equals a real timestamp.
				previousData.data[2] = "0";
				previousData.data[3] = getLastRecordedDataByColumn("gps_vin");
				previousData.data[4] = getLastRecordedDataByColumn("gps_latitude");
				previousData.data[5] = getLastRecordedDataByColumn("gps_longitude");
				previousData.data[6] = getLastRecordedDataByColumn("gps_vehicleRPM");
				previousData.data[7] = getLastRecordedDataByColumn("gps_vehicleSpeed");
				previousData.data[8] = getLastRecordedDataByColumn("gps_vehicleMiles");
				previousData.data[9] = getLastRecordedDataByColumn("gps_vehicleHours");
				previousData.data[10] = getLastRecordedDataByColumn("timeZoneId");
				previousData.data[11] = getLastRecordedDataByColumn("tripDistance");
				previousData.data[12] = getLastRecordedDataByColumn("tripHours");
				previousData.data[13] = getLastRecordedDataByColumn("voltage");
				previousData.data[14] = getLastRecordedDataByColumn("utcDate");
				previousData.data[15] = getLastRecordedDataByColumn("utcTime");
				previousData.data[16] = getLastRecordedDataByColumn("gpsSpeed");
				previousData.data[17] = getLastRecordedDataByColumn("courseDegree");
				previousData.data[18] = getLastRecordedDataByColumn("numStat");
				previousData.data[19] = getLastRecordedDataByColumn("altitude");
				previousData.data[20] = getLastRecordedDataByColumn("dop");
				previousData.data[21] = getLastRecordedDataByColumn("seqNo");
				previousData.data[22] = getLastRecordedDataByColumn("firmwareVersion");
			} catch (JSONException e) {
				ErrorLog.mErrorLog(e);
			}
		}
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : getLastRecordedDataByColumn
	//Purpose: To get last recorded data from a column.
	//
	//@parm  : String column
	//
	// Return Value : String - the recorded value, or empty if none was found.
	//-------------------------------------------------------------------------------------------------
	private String getLastRecordedDataByColumn(String column) {
		// The result is empty when the table has no non-null value or the query fails.
		String data = "";

		try (SQLiteDatabase db = getReadableDatabase();
			 Cursor cursor = db.query("gps_tracking", new String[] {column}, column+" is not null",
					 null, null, null, null, "1");) {
			if(cursor.moveToFirst()) {
				data = cursor.getString(0);
			}
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}

		return data;
	}

	//-------------------------------------------------------------------------------------------------
	//Name   : updateGPSApiRetryCount
	//Purpose: To update the api retry count against the gps track id
	//
	//@parm  : String newApiRetryCount, long localSeqId
	//
	// Return Value : long - number of updated rows
	//-------------------------------------------------------------------------------------------------
	public long updateGPSApiRetryCount(String newApiRetryCount, long localSeqId){
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		long isUpdate = 0;

		Log.i(Common.LOG_TAG + " updateGPSApiRetry", Constants.LOG_ENTER + className + " - " + methodName + " updateGPSApiRetry for id: "+localSeqId+" to apiRetryCount: "+newApiRetryCount);

		try (SQLiteDatabase mydb = this.getWritableDatabase();){
			ContentValues values = new ContentValues();
			// Resetting modified_at restarts the 30-minute window that the count and cleanup
			// queries test.
			values.put("apiretry", newApiRetryCount);
			values.put("modified_at", System.currentTimeMillis());

			isUpdate = mydb.update("gps_tracking",values,"gps_track_id =? ",
					new String[] { String.valueOf(localSeqId) });
			appController.updateDataSyncCallBacks(DataSyncTypes.GPS);
			Log.d(Common.LOG_TAG, "return status: "+isUpdate);
		} catch (SQLiteException e) {
			ErrorLog.sErrorLog(e);
		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}

		Log.i(Common.LOG_TAG + " updateGPSApiRetry", Constants.LOG_EXIT + className + " - " + methodName);
		Log.d(Common.LOG_TAG, "updateGPSApiRetry: "+isUpdate);

		return isUpdate;
	}

	/**
	 * Holds the last stored values so that repeats can be nulled. The array is empty until
	 * getPrevData fills it.
	 */
	private static class PreviousData {
		private String[] data = new String[0];
	}
}
