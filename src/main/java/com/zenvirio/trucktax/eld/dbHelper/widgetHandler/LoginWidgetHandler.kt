/*
 * Reads and changes the login state of rows in the users table of the truckTaxEld SQLite database,
 * schema version 38. A row counts as the logged-in user when its loginStatus is "in". Each query
 * is limited to one such row, so if several rows are "in", only the first one returned is seen.
 * The lookup methods return null when no row matches, and logout sets the found row's loginStatus
 * to "out". Each public method opens and closes the database through use. onCreate and onUpgrade
 * only log and create no tables, so the users table must already exist in the file.
 */
package com.zenvirio.trucktax.eld.dbHelper.widgetHandler

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import kotlin.io.use
import org.json.JSONException
import org.json.JSONObject

class LoginWidgetHandler(context: Context) :
    SQLiteOpenHelper(context, "truckTaxEld", null, 38) {
    /**
     * Simple class name, used as the class part of every enter and exit log line.
     */
    private val className = javaClass.simpleName

    override fun onCreate(db: SQLiteDatabase) {
        // Method name taken from the current thread's call stack, used only in the enter and exit
        // log lines.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * A version change runs no migration, so existing tables and rows are left as they are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    fun getLoginUserId(): String? {
        var loginUserId: String? = null
        // The limit of 1 means the cursor count is 0 or 1, and the method returns null when no row
        // has loginStatus "in".
        this.readableDatabase.use { database ->
            database.query(
                "users",
                arrayOf("loginId"),
                "loginStatus=?",
                arrayOf("in"),
                null,
                null,
                null,
                1.toString()
            ).use { cursor ->
                if (cursor.moveToFirst() && cursor.count == 1)
                    loginUserId = cursor.getString(cursor.getColumnIndex("loginId"))
            }
        }
        return loginUserId
    }

    fun logout(): Boolean {
        // This outer catch handles failures when opening or closing the writable database. The
        // inner try handles failures from the query and the update.
        try {
            writableDatabase.use { database ->
                var loggedInCompanyId = ""
                try {
                    database.query(
                        "users",
                        arrayOf("userId", "companyId"),
                        "loginStatus=?",
                        arrayOf("in"),
                        null,
                        null,
                        null,
                        1.toString()
                    ).use { cursor ->
                        if (cursor.count == 1 && cursor.moveToFirst()) {
                            loggedInCompanyId = cursor.getString(cursor.getColumnIndex("companyId"))
                            val updateValues = ContentValues().apply {
                                put("loginStatus", "out")
                            }
                            // The update matches on userId, so every row that shares the found
                            // userId becomes "out". The status is the number of rows changed.
                            val status = database.update(
                                "users",
                                updateValues,
                                "userId =?",
                                arrayOf(cursor.getString(cursor.getColumnIndex("userId")))
                            )
                            Log.d(Common.LOG_TAG, "Status: $status")
                        }
                    }
                    // Also returns true when no row was logged in, because finding nothing to
                    // change is not treated as an error.
                    return true
                } catch (sqLiteException: SQLiteException) {
                    // SQLite errors go to sErrorLog, and all other exceptions go to mErrorLog.
                    ErrorLog.sErrorLog(sqLiteException)
                    return false
                } catch (exception: Exception) {
                    ErrorLog.mErrorLog(exception)
                    return false
                }
            }
        } catch (exception: Exception) {
            ErrorLog.mErrorLog(exception)
            return false
        }

    }

    fun getLoginUser(): JSONObject? {
        var userJson: JSONObject? = null
        try {
            this.readableDatabase.use { database ->
                try {
                    // A null column list selects every column of the row.
                    database.query(
                        "users",
                        null,
                        "loginStatus=?",
                        arrayOf("in"),
                        null, null, null, 1.toString()
                    ).use {
                        if (it.count == 1 && it.moveToFirst()) {
                            userJson = JSONObject()
                            var index = 0
                            while (index < it.columnCount) {
                                // Each value is read as a string. A NULL column gives null, and
                                // org.json drops a key that is put with null. For example, a row
                                // with userId 7 and companyId NULL yields {"userId":"7"}.
                                userJson?.put(it.getColumnName(index), it.getString(index))
                                index++
                            }
                        }
                    }
                } catch (jsonException: JSONException) {
                    ErrorLog.mErrorLog(jsonException)
                } catch (sqLiteException: SQLiteException) {
                    ErrorLog.sErrorLog(sqLiteException)
                } catch (exception: Exception) {
                    ErrorLog.mErrorLog(exception)
                }
            }
        } catch (exception: Exception) {
            ErrorLog.mErrorLog(exception)
        }

        // Returns null when no row is logged in or when a failure occurs before the object is
        // created. A failure partway through the loop returns the partly filled object.
        return userJson
    }
}
