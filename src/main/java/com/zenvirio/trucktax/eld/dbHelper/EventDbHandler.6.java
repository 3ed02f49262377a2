package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.sql.Timestamp;

public class EventDbHandler extends SQLiteOpenHelper {
	private final AppController appController;

	/**
	 * Resets the event time of every event to its modification time and
	 * recomputes its home terminal time from the home terminal offset.
	 */
	public void correctHomeTerminal() {
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
		// The inner try handles query errors so the outer one only sees failures opening or
		// closing the database; both log and swallow, so callers get no error.
		try (SQLiteDatabase eventsDb = this.getWritableDatabase()) {
			try (Cursor cursor = eventsDb.query("st_event_log_el",
					new String[] { "eventSeqId", "modifiedAt" }, null, null, null, null, null)) {

				// On an empty table moveToFirst fails and the count check skips the loop.
				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					Log.d(Common.LOG_TAG, "R: " + Calculation.getHomeTerminalOffset(appController));
					for (int i = 0; i < cursor.getCount(); i++) {
						long id = cursor.getLong(cursor.getColumnIndex("eventSeqId"));
						Log.d(Common.LOG_TAG, "R: " + id);
						long modifiedAt = cursor.getLong(cursor.getColumnIndex("modifiedAt"));
						ContentValues events = new ContentValues();
						events.put("eventDateTime", modifiedAt);
						// The offset is read again for each row, so every row uses the current
						// offset; e.g. modifiedAt 1000 with offset -300 gives 700.
						events.put("homeTerminalTime",
								modifiedAt + Calculation.getHomeTerminalOffset(appController));
						// Rows are rewritten while the cursor over the same table is still open;
						// both columns written here are not in the cursor's projection.
						eventsDb.update("st_event_log_el", events, "eventSeqId =?",
								new String[] { String.valueOf(id) });
						// Stepping by position with a count-bounded loop keeps the loop from
						// reading past the last row.
						cursor.moveToNext();
					}
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
	}

	/**
	 * @return whether any event is logged for the company's unidentified driver
	 *         user (also true when the lookup fails)
	 */
	@SuppressWarnings("null")
	public boolean hasUnidentifiedLogs() {
		// Starts true, so a failed lookup reports unidentified logs rather than hiding them.
		boolean isUnidentifiedLogs = true;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// The unidentified driver user is the company id with "D0" appended, e.g. company "42"
			// gives "42D0".
			String user = appController.getDriverDetails().getString("companyId") + "D0";
			try (Cursor cursor = db.query("st_event_log_el", new String[] { "eventCode" },
					"user =?", new String[] { user }, null, null,
					"homeTerminalTime DESC", "1")) {
				cursor.moveToFirst();
				isUnidentifiedLogs = cursor.getCount() > 0;
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isUnidentifiedLogs;
	}

	/**
	 * @param malfunction selects the malfunction event code rather than the
	 *                    diagnostic one
	 * @param type        malfunction/diagnostic status to look for
	 * @return isMalfunctionLogged
	 */
	@SuppressWarnings("null")
	public boolean hasMalfunctionLogged(boolean malfunction, String type) {
		boolean isMalfunctionLogged = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			try (Cursor cursor = db.query("st_event_log_el",
					new String[] { "eventDateTime" },
					"eventType =? and eventCode =? and malFunctionDiagnoseStat =?",
					new String[] { "7", malfunction ? "1" : "3", type }, null, null,
					"eventDateTime DESC", "1")) {
				// The getCount check short-circuits before moveToFirst on an empty result.
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					int eventTime_columnIndex = cursor.getColumnIndex("eventDateTime");
					// A row only counts as logged when the eventDateTime column is present.
					if (eventTime_columnIndex > -1) {
						long therightNow = cursor.getLong(eventTime_columnIndex);
						Timestamp lastlogtimestamp = new Timestamp(therightNow);
						isMalfunctionLogged = true;
					}
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isMalfunctionLogged;
	}

	/**
	 * @param malfunction selects the malfunction clear code rather than the
	 *                    diagnostic one
	 * @param type        malfunction/diagnostic status to look for
	 * @return isMalfunctionCleared
	 */
	@SuppressWarnings("null")
	public boolean hasMalfunctionCleared(boolean malfunction, String type) {
		// Starts true, so no matching row or a failed lookup reports cleared.
		boolean isMalfunctionCleared = true;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			// The latest status-7 event for this status is checked whatever its code, so a later
			// log event after a clear makes this false.
			try (Cursor cursor = db.query("st_event_log_el",
					new String[] { "eventCode" },
					"eventType =? and malFunctionDiagnoseStat =?",
					new String[] { "7", type }, null, null,
					"eventDateTime DESC", "1")) {
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					int eventCode_columnIndex = cursor.getColumnIndex("eventCode");
					String eventcode = cursor.getString(eventCode_columnIndex);
					// A null code counts as cleared; with malfunction the clear code is "2",
					// otherwise "4", pairing with "1"/"3" in hasMalfunctionLogged.
					isMalfunctionCleared = eventcode == null || eventcode.equals(malfunction ? "2" : "4");
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isMalfunctionCleared;
	}
	
}
