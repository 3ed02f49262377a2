/*
 * Keeps the driver records that the app needs offline in one SQLite table named users: login
 * state, stored password, company settings, rule ids, unit of measure and device type. updateUser
 * is the main writer: it logs out any earlier session, then either marks a row logged in for an
 * offline login or rebuilds the row from the server response, saves ids and tokens to the
 * preference manager, and reloads the app-wide driver details. The table and its later columns are
 * built on demand by userException, which reads SQLite error messages; several callers run
 * themselves again when it reports a repair. Most readers find the current driver by the loginId
 * or userId held in appController's driver details, so those details must be loaded first.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.cloudMessage.MyFirebaseMessagingService;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.widgetHandler.LoginWidgetHandler;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginUserDetailDataPojo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDbHelper extends SQLiteOpenHelper {
    /**
     * Application object, used as the Context for the database and as the holder of the in-memory
     * driver details and the preference manager.
     */
    private AppController appController;
    /**
     * Used only in the enter and exit log lines of userException and updateRule.
     */
    private final String className = "UserDbHelper";

    public UserDbHelper(AppController appController) {
        // Opens the file truckTaxEld at schema version 38. Because onCreate and onUpgrade do
        // nothing, a database at a lower version only takes the new version number and keeps its
        // old columns; missing columns are added later, when a query fails.
        super(appController, "truckTaxEld", null,
                38);
        this.appController = appController;
    }

    /**
     * Left empty, so a fresh database has no users table until the first "no such table: users"
     * error reaches userException.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * User Details related methods
     */

    public void updateUser(LoginUserDetailDataPojo modelLoginUserDetail, String from) {
        // Gets a method name from the current thread's stack trace; it is used only in the enter
        // and exit log lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "UserDbHelper - " + methodName);
        // Staging object for the server fields. The ContentValues below read every value back from
        // it, so a key that is missing or null here makes getString throw JSONException, which
        // ends the whole update in the outer catch.
        JSONObject offLineDetail = new JSONObject();
        // The database closes when this block ends. Nested calls in the block get the same open
        // database back from the helper.
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            //Condition to check previous login.
            try (Cursor cursorLoginStatus = sqLiteDatabase.query("users",
                    null,
                    "loginStatus=?",
                    new String[]{String.valueOf("in")},
                    null,
                    null,
                    null,
                    "1")) {
                // With a limit of "1" the count is at most 1, so this is true whenever any row is
                // logged in.
                if (cursorLoginStatus.moveToFirst() && cursorLoginStatus.getCount() == 1) {
                    ContentValues loginStatusValue = new ContentValues();
                    //A user detail refresh keeps the current login status.
                    if (!from.equalsIgnoreCase("userdetail")) {
                        loginStatusValue.put("loginStatus", "out");
                        sqLiteDatabase.update("users", loginStatusValue,
                                "loginStatus=?",
                                new String[]{"in"});
                    }
                }
            } catch (SQLiteException e) {
                // A missing table or column is repaired here but this step does not run again; the
                // method goes on to the writes below.
                userException(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            String t = "online";
            // Any mode other than exactly "online" is treated as an offline login. It only sets
            // loginStatus "in" on the row whose loginId equals the user name, and leaves the
            // stored data unchanged.
            if (!modelLoginUserDetail.getMode().equals(t)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("loginStatus", "in");
                sqLiteDatabase.update("users", contentValues,
                        "loginId=?",
                        new String[]{modelLoginUserDetail.getUserName()});
            } else {
                // Read before any writes; it is saved to the preferences further down and sent to
                // the server at the end.
                String firebaseToken = MyFirebaseMessagingService.Companion.getToken();
                // A positive tracking duration is multiplied by 1000, so 30 becomes 30000. Zero or
                // a negative value falls back to Constants.DEFAULT_GPS_TRACK_INTERVAL.
                long gpsDuration = (modelLoginUserDetail.getVehicleTrackingDuration() > 0) ? modelLoginUserDetail.getVehicleTrackingDuration() * 1000 : Constants.DEFAULT_GPS_TRACK_INTERVAL;
                offLineDetail.put("userId", modelLoginUserDetail.getUserId());
                offLineDetail.put("firstName", modelLoginUserDetail.getDriverFirstName());
                offLineDetail.put("lastName", modelLoginUserDetail.getDriverLastName());
                // The driver id becomes the stored loginId. authenticateOffLine, checkPassword,
                // getUnitOfMeasure and updateUnitType all find rows by this value.
                offLineDetail.put("loginId", modelLoginUserDetail.getDriverId());
                offLineDetail.put("password", modelLoginUserDetail.getPassword());
                offLineDetail.put("companyId", modelLoginUserDetail.getCompanyId());
                offLineDetail.put("companyName", modelLoginUserDetail.getCompanyName());
                offLineDetail.put("companyAddress", modelLoginUserDetail.getCompanyAddress());
                offLineDetail.put("terminalAddress", modelLoginUserDetail.getYardAddress());
                offLineDetail.put("exemptStatus", modelLoginUserDetail.getExemptStatus());
                offLineDetail.put("modStatus", modelLoginUserDetail.getSpecialCategories());
                offLineDetail.put("gpsDuration", gpsDuration);
                offLineDetail.put("dvirMandatory", modelLoginUserDetail.getPreTripPostTripMandatory());
                offLineDetail.put("homeTerminal", modelLoginUserDetail.getHomeTerminalTimeZoneId());
                offLineDetail.put("hosNotificationEmailMandatory", modelLoginUserDetail.getHosNotificationEmailMandatory());
                offLineDetail.put("hosNotificationEmail", modelLoginUserDetail.getHosNotificationEmail());
                offLineDetail.put("baseLat", modelLoginUserDetail.getBaseLat());
                offLineDetail.put("baseLon", modelLoginUserDetail.getBaseLong());
                String getAmericanRuleId = modelLoginUserDetail.getRuleId();
                String getCanadianRuleId = modelLoginUserDetail.getRuleIdCanada();

                // The value that starts with "CA" ends up in ruleIdCanada. For example, ruleId
                // "CA7" with ruleIdCanada "X1" are swapped into ruleId "X1" and ruleIdCanada
                // "CA7".
                if (getAmericanRuleId.startsWith("CA") && !getCanadianRuleId.startsWith("CA")) {
                    getAmericanRuleId = modelLoginUserDetail.getRuleIdCanada();
                    getCanadianRuleId = modelLoginUserDetail.getRuleId();
                }

                // After the swap, a ruleId that still starts with "CA" is cleared, and so is a
                // ruleIdCanada that does not. For example, "CA1" and "CA2" give ruleId "" and
                // ruleIdCanada "CA2". A null rule id throws and ends the update.
                getAmericanRuleId = getAmericanRuleId.startsWith("CA") ? "" : getAmericanRuleId;
                getCanadianRuleId = getCanadianRuleId.startsWith("CA") ? getCanadianRuleId : "";

                offLineDetail.put("ruleId", getAmericanRuleId);
                offLineDetail.put("ruleIdCanada", getCanadianRuleId);
                offLineDetail.put("licenseNumber", modelLoginUserDetail.getLicenseNumber());
                offLineDetail.put("licenseState", modelLoginUserDetail.getLicenseState());
                offLineDetail.put("companyDOT", modelLoginUserDetail.getDotNumber());
                // These three are always set to fixed values here, so the has() fallbacks below
                // never apply to them. Each online refresh resets the exemption columns to "0",
                // "false" and "0", replacing what updateExemptionByUser stored.
                offLineDetail.put("dayMaxDrivingHours", "0");
                offLineDetail.put("isExemptionEnabled", "false");
                offLineDetail.put("exemptionHours", "0");
                // Exactly "imperial", or "miles" in any case, gives "imperial". Anything else
                // gives "metric"; for example, "Imperial" fails the case-sensitive check and also
                // gives "metric".
                String unitOfMeasure = (modelLoginUserDetail.getUnitOfMeasure().equals("imperial")) ?
                        "imperial" :
                        (modelLoginUserDetail.getUnitOfMeasure().equalsIgnoreCase("miles") ?
                                "imperial" :
                                "metric");
                offLineDetail.put("unitOfMeasure", unitOfMeasure);
                // An empty device type from the server falls back to the build default. Otherwise
                // the value is lowercased, so "ELD" is stored as "eld".
                String deviceType = modelLoginUserDetail.getDeviceType().isEmpty() ? getDeviceTypeByBuild() : modelLoginUserDetail.getDeviceType().toLowerCase();
                offLineDetail.put("deviceType", deviceType);
                // intValue narrows the long ids to int before they are stored in the preferences.
                appController.getPrefManager().update("companyId", modelLoginUserDetail.getCompanyId().intValue());
                appController.getPrefManager().update("user_id", modelLoginUserDetail.getUserId().intValue());
                appController.getPrefManager().update("driver_id", modelLoginUserDetail.getDriverId());
                // The auth token is replaced only on a full login; any other refresh keeps the
                // saved token.
                if (from.equalsIgnoreCase("login"))
                    appController.getPrefManager().update("authToken", modelLoginUserDetail.getOAuthtoken());
                appController.getPrefManager().update("firebaseToken", firebaseToken);
                ContentValues values = new ContentValues();
                values.put("userId", offLineDetail.getLong("userId"));
                values.put("firstName", offLineDetail.getString("firstName"));
                values.put("lastName", offLineDetail.getString("lastName"));
                values.put("loginId", offLineDetail.getString("loginId"));
                // The password is written only when from is "login". Other calls leave the stored
                // password as it is on update, and leave the column empty on insert.
                if (from.equalsIgnoreCase("login"))
                    values.put("password", offLineDetail.getString("password"));
                // Nothing above puts "modifiedAt", so this always stores 0.
                long modifiedAt = offLineDetail.has("modifiedAt") ? offLineDetail.getLong("modifiedAt") : 0L;
                values.put("modifiedAt", modifiedAt);
                values.put("exemptStatus", offLineDetail.getString("exemptStatus"));
                values.put("modStatus", offLineDetail.getString("modStatus"));
                values.put("companyId", offLineDetail.getLong("companyId"));
                // JSONObject.put with a null value removes the key, so a null yard address is
                // stored as "". The same applies to the license checks below: a null license
                // leaves that column unchanged on update.
                String yardAddress = offLineDetail.has("terminalAddress") ? offLineDetail.getString("terminalAddress") : "";
                values.put("terminalAddress", yardAddress);
                values.put("loginStatus", "in");
                values.put("ruleId", offLineDetail.getString("ruleId"));
                values.put("ruleIdCanada", offLineDetail.getString("ruleIdCanada"));
                if (offLineDetail.has("licenseNumber"))
                    values.put("licenseNumber", offLineDetail.has("licenseNumber") ? offLineDetail.getString("licenseNumber") : null);
                if (offLineDetail.has("licenseState"))
                    values.put("licenseState", offLineDetail.has("licenseState") ? offLineDetail.getString("licenseState") : null);
                String maxDrivingHours = offLineDetail.has("dayMaxDrivingHours") ? offLineDetail.getString("dayMaxDrivingHours") : "0";
                values.put("maxDrivingHours", maxDrivingHours);
                String enabled = offLineDetail.has("isExemptionEnabled") ? offLineDetail.getString("isExemptionEnabled") : "false";
                values.put("isExemptionEnabled", enabled);
                String exemptionHours = offLineDetail.has("exemptionHours") ? offLineDetail.getString("exemptionHours") : "2";
                values.put("exemptionHours", exemptionHours);
                String devType = offLineDetail.has("deviceType") ? offLineDetail.getString("deviceType") : getDeviceTypeByBuild();
                values.put("deviceType", devType);
                boolean isUpdate = false;
                // getString turns the long userId into its decimal string, which is matched
                // against the userId column.
                try (Cursor cursor = sqLiteDatabase.query("users", null, "userId=?", new String[]{offLineDetail.getString("userId")}, null, null, null, "1")) {
                    // isUpdate is assigned before the column probe runs, so it stays true even
                    // when the probe throws.
                    if (isUpdate = cursor.moveToFirst()) {
                        // Fails with "col -1" when an old table lacks the column
                        cursor.getString(cursor.getColumnIndex("unitOfMeasure"));
                    }
                } catch (SQLiteException e) {
                    userException(e);
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    String arr=e.toString();
                    if(arr.contains("col -1")){
                        try{
                            // This reference is not closed. The helper hands back the same
                            // database the outer block is still using. The three ALTER statements
                            // share one try, so if one fails because its column already exists,
                            // the ones after it are skipped.
                            SQLiteDatabase sqLiteDb = getWritableDatabase();
                            sqLiteDb.execSQL("ALTER TABLE users ADD COLUMN unitOfMeasure TEXT;");
                            sqLiteDb.execSQL("ALTER TABLE users ADD COLUMN terminalAddress TEXT;");
                            sqLiteDb.execSQL("ALTER TABLE users ADD COLUMN deviceType TEXT;");
                        }catch(SQLiteException e1){
                            e1.printStackTrace();
                        }
                    }else
                        ErrorLog.mErrorLog(e);
                }
                // unitOfMeasure is added to the values only after the probe, so that on an older
                // table the column has been added before this write.
                values.put("unitOfMeasure", offLineDetail.getString("unitOfMeasure"));
                // An existing row is updated in place. Otherwise a row is inserted, and an insert
                // failure throws SQLiteException to the outer catch.
                if (isUpdate) {
                    sqLiteDatabase.update("users", values, "userId=?", new String[]{offLineDetail.getString("userId")});
                } else {
                    sqLiteDatabase.insertOrThrow("users", null, values);
                }
                // The company columns are not part of the insert. This second update is keyed on
                // companyId, so every stored row of that company, including an unidentified
                // profile row, gets the same company values. gpsDuration is stored as text, for
                // example "30000".
                ContentValues companyValues = new ContentValues();
                companyValues.put("companyName", offLineDetail.getString("companyName"));
                companyValues.put("companyAddress", offLineDetail.getString("companyAddress"));
                companyValues.put("companyDOT", offLineDetail.getString("companyDOT"));
                companyValues.put("gpsDuration", offLineDetail.getString("gpsDuration"));
                companyValues.put("dvirMandatory", offLineDetail.getString("dvirMandatory"));
                companyValues.put("homeTerminal", offLineDetail.getString("homeTerminal"));
                companyValues.put("hosNotificationEmail", offLineDetail.getString("hosNotificationEmail"));
                companyValues.put("hosNotificationMandatory", offLineDetail.getString("hosNotificationEmailMandatory"));
                companyValues.put("baseLat", offLineDetail.getString("baseLat"));
                companyValues.put("baseLon", offLineDetail.getString("baseLon"));
                sqLiteDatabase.update("users", companyValues, "companyId=?", new String[]{offLineDetail.getString("companyId")});
            }
            // Runs for both the offline and online paths, after the writes. It reloads the
            // in-memory driver details from the table and then sends the registration token, even
            // if an earlier step in the block caught an error.
            appController.setDriverDetails(getLoginUser());
            MyFirebaseMessagingService.Companion.getInstance(appController).sendRegistrationToServer();
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            // When userException made a repair, updateUser runs again from the start, including
            // the logout of the earlier session. The error is logged either way.
            if (userException(e))
                updateUser(modelLoginUserDetail, from);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "UserDbHelper - " + methodName);
    }

    public JSONObject getLoginUser() {
        // Delegates to LoginWidgetHandler; updateUser stores its result as the app's driver
        // details.
        return new LoginWidgetHandler(appController).getLoginUser();
    }

    private String getDeviceTypeByBuild() {
        // Default device type when the server gives none: "eld" when AppController.IS_ELD is set,
        // otherwise "aobrd".
        return (!AppController.IS_ELD) ? "aobrd" : "eld";
    }


    /**
     * Returns true if any row exists, whether or not it is logged in, and this includes
     * unidentified profile rows. It returns false on an error or a missing table.
     */
    public boolean hasUsers() {
        boolean isLogin = false;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            try (Cursor cursor = sqLiteDatabase.query("users", null, null, null, null, null, null, "1")) {
                if (cursor.moveToFirst())
                    isLogin = true;
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            userException(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return isLogin;
    }

    public void logout() {
        new LoginWidgetHandler(appController).logout();
    }

    /**
     * Repairs the users table from the text of a SQLite error. It returns true when the message
     * names a missing users table or a missing column, and callers use that to run again. It
     * returns false when the message is about something else, or when a repair statement itself
     * fails.
     */
    private boolean userException(SQLiteException e) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        //Table missing: create it
        if (e.getLocalizedMessage().contains("no such table: users")) {
            try {
                SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
                // Creates the table with every column at once. userId is the primary key, so
                // insertOrThrow with a userId that is already stored fails.
                sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS users(userId BIGINT PRIMARY KEY, firstName TEXT, lastName TEXT, loginId TEXT, password TEXT, companyId BIGINT, companyName TEXT, companyAddress TEXT, terminalAddress TEXT, modifiedAt BIGINT, exemptStatus TEXT, modStatus TEXT, gpsDuration TEXT, dvirMandatory TEXT,hosNotificationEmail TEXT,hosNotificationMandatory TEXT,baseLat TEXT,baseLon TEXT,ruleId TEXT,ruleIdCanada TEXT,homeTerminal BIGINT,loginStatus TEXT,licenseNumber TEXT,licenseState TEXT,companyDOT TEXT,exemptionHours TEXT,isExemptionEnabled TEXT,maxDrivingHours TEXT,unitOfMeasure TEXT,deviceType TEXT);");
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
                return false;
            }
        }//Column missing: add the one named in the message
        if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
            // The message is split on whitespace and a column is added only when its name appears
            // as a whole word. For example, "table users has no column named licenseState" adds
            // licenseState. Only the column names listed below are handled.
            String[] str = e.getLocalizedMessage().split("\\s+");
            if (Arrays.asList(str).contains("ruleIdCanada")) {
                // Each repair gets and closes its own database handle through try-with-resources.
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN ruleIdCanada TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("licenseNumber")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN licenseNumber TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("licenseState")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN licenseState TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("exemptionHours")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN exemptionHours TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("isExemptionEnabled")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN isExemptionEnabled TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("companyDOT")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN companyDOT TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("maxDrivingHours")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN maxDrivingHours TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("terminalAddress")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN terminalAddress TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("unitOfMeasure")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN unitOfMeasure TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
            if (Arrays.asList(str).contains("deviceType")) {
                try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                    sqLiteDatabase.execSQL("ALTER TABLE users ADD COLUMN deviceType TEXT;");
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    return false;
                }
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        // The result depends only on the message text, not on whether a column was actually added.
        // A missing column that is not in the list above still returns true.
        return e.getLocalizedMessage().contains("no such table: users") || e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named");
    }

    /**
     * @param userCompany prefix of the unidentified profile's login id
     * @return true if the unidentified profile is stored
     */
    public boolean hasUnIdentifiedUser(String userCompany) {
        // Looks for the row whose loginId is the prefix followed by "D0"; for example, "abc"
        // matches loginId "abcD0". An error is repaired here but not retried, and the method
        // returns false.
        Log.d(Common.LOG_TAG, "hasUnIdentifiedUser" + userCompany);
        boolean isLogin = false;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            try (Cursor cursor = sqLiteDatabase.query("users", null, "loginId =?", new String[]{String.valueOf(userCompany + "D0")}, null, null, null, "1");) {
                if (cursor.moveToFirst())
                    isLogin = true;
            }
        } catch (SQLiteException e) {
            userException(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return isLogin;
    }

    /**
     * @param modelLoginUserDetail object holding the userId and loginId of the unidentified profile.
     */
    public void addUnIdentifiedUser(JSONObject modelLoginUserDetail) {
        // The company fields are copied from the current driver details, so a driver must be
        // loaded first. The row is stored with loginStatus "out", so it is never the logged-in
        // row.
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("userId", modelLoginUserDetail.getLong("userId"));
            values.put("firstName", "Unidentified");
            values.put("lastName", "Profile");
            values.put("loginId", modelLoginUserDetail.getString("loginId"));
            values.put("companyId", appController.getDriverDetails().getLong("companyId"));
            values.put("companyName", appController.getDriverDetails().getString("companyName"));
            values.put("homeTerminal", appController.getDriverDetails().getString("homeTerminal"));
            values.put("companyAddress", "");
            values.put("gpsDuration", "");
            values.put("password", "");
            values.put("modifiedAt", 0L);
            values.put("exemptStatus", "");
            values.put("modStatus", "0");
            values.put("dvirMandatory", "false");
            values.put("loginStatus", "out");
            // A separate helper instance, so closing its database affects only its own connection.
            // It returns the logged-in driver's stored device type, or "-1".
            values.put("deviceType", new UserDbHelper(appController).getDeviceType());
            // A userId that is already stored makes this throw. The SQLiteException is logged and
            // the table is left unchanged.
            sqLiteDatabase.insertOrThrow("users", null, values);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * @param offLineDetail login details holding userName and password
     * @return 1 on success, 2 on wrong password, 3 if the user is not stored, 4 if the table could not be repaired, 5 on other errors
     */

    public int authenticateOffLine(JSONObject offLineDetail) {
        // Starts as success and changes only on a failed check. For example, a stored password "x"
        // with a given password "y" gives 2, and no row for the user name gives 3.
        int responseType = 1;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            // The incoming userName is matched against the stored loginId, and only the password
            // column is read.
            try (Cursor offlineCursor = sqLiteDatabase.query("users", new String[]{"password"}, "loginId =?", new String[]{offLineDetail.getString("userName")}, null, null, null, "1")) {
                try {
                    if (offlineCursor.getCount() == 1 && offlineCursor.moveToFirst()) {
                        String passwordInDatabase = offlineCursor.getString(offlineCursor.getColumnIndex("password"));
                        String password = offLineDetail.getString("password");
                        if (!password.equals(passwordInDatabase))
                            responseType = 2;
                    } else
                        responseType = 3;
                } catch (Throwable throwable) {

                    // Closes the cursor and throws the error again, attaching any close failure as
                    // suppressed. The error then reaches the catches below.
                    if (offlineCursor != null)
                        try {
                            offlineCursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    throw throwable;
                }
            }
        } catch (SQLiteException e) {
            // When the table or a column was repaired, the whole check runs again. Otherwise the
            // result is 4.
            responseType = userException(e) ? authenticateOffLine(offLineDetail) : 4;
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
            // Any other failure, such as a missing "userName" or "password" key, gives 5.
            responseType = 5;
        }
        return responseType;
    }

    /**
     * @param employeeCode driver id of the co-driver
     * @return the co-driver's full name, or an empty string if not found
     */

    public String getCoDriverName(String employeeCode) {
        String coDriverFullName = "";
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            //Get driver list table
            try (Cursor driverCursor = sqLiteDatabase.query("driver_list", new String[]{"first_name", "last_name"}, "driver_id =?", new String[]{employeeCode}, null, null, null, null);) {
                try {
                    if (driverCursor.moveToFirst())
                        if (driverCursor.getCount() == 1) {
                            coDriverFullName = driverCursor.getString(driverCursor.getColumnIndex("first_name"));
                            String lastName = driverCursor.getString(driverCursor.getColumnIndex("last_name"));
                            // For example, first_name "X" with last_name "Y" gives "X Y". A null
                            // or blank last name gives just "X".
                            if (lastName != null && lastName.trim().length() > 0)
                                coDriverFullName += " " + lastName;
                        }
                } catch (Throwable throwable) {

                    if (driverCursor != null)
                        try {
                            driverCursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    throw throwable;
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return coDriverFullName;
    }

    /**
     * Method to update the user table to store exemption information
     * @param userId user id of the user
     * @param exemptionStatus exemption status of the user
     * @param maxDrivingHours max driving hours for the user
     * Update the exemption by user id
     */
    public void updateExemptionByUser(String userId, boolean exemptionStatus, String maxDrivingHours) {
        // Number of rows changed; it is only logged, and the in-memory driver details are not
        // refreshed.
        long checkUpdate = 0;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // The flag is stored as the text "true" or "false".
            values.put("isExemptionEnabled", String.valueOf(exemptionStatus));
            values.put("maxDrivingHours", maxDrivingHours);
            checkUpdate = sqLiteDatabase.update("users", values, "userId=?", new String[]{userId});
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "updateExemptionByUser: " + checkUpdate);
    }


    public void updateRule(JSONObject modelLoginUserDetail) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase writableDatabase = this.getWritableDatabase()) {
            // Changes only the row that is logged in. Unlike updateUser, it applies no "CA"
            // sorting to the rule ids.
            try (Cursor cursor = writableDatabase.query("users", new String[]{"userId"}, "loginStatus=?", new String[]{String.valueOf("in")}, null, null, null, "1");) {
                try {
                    if (cursor.moveToFirst() && cursor.getCount() == 1) {
                        ContentValues values = new ContentValues();
                        // A missing key leaves that column unchanged. If neither key is present,
                        // the values are empty, which SQLiteDatabase.update rejects with an
                        // exception that ends in the outer catch.
                        if (modelLoginUserDetail.has("ruleId"))
                            values.put("ruleId", modelLoginUserDetail.getString("ruleId"));
                        if (modelLoginUserDetail.has("ruleIdCanada"))
                            values.put("ruleIdCanada", modelLoginUserDetail.getString("ruleIdCanada"));
                        int aRet = writableDatabase.update("users", values, "userId =?", new String[]{cursor.getString(cursor.getColumnIndex("userId"))});
                        Log.d(Common.LOG_TAG, "Result: " + aRet);
                    }
                } catch (Throwable throwable) {

                    if (cursor != null)
                        try {
                            cursor.close();
                        } catch (Throwable throwable1) {
                            throwable.addSuppressed(throwable1);
                        }
                    throw throwable;
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * @param lUserId id of the stored user
     * @return company and driver details of the user, or null if not stored
     */

    public JSONObject getUserDetails(long lUserId) {
        JSONObject object = null;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            // Returns null unless exactly one row matches. Only JSONException is caught, so an
            // SQLiteException such as a missing table reaches the caller.
            Cursor cursor = sqLiteDatabase.query("users", null, "userId=? ", new String[]{String.valueOf(lUserId)}, null, null, null, "1");
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                object = new JSONObject();
                object.put("companyName", cursor.getString(cursor.getColumnIndex("companyName")));
                object.put("companyAddress", cursor.getString(cursor.getColumnIndex("companyAddress")));
                object.put("companyDOT", cursor.getString(cursor.getColumnIndex("companyDOT")));
                // The first and last name are joined with one space.
                object.put("driverName", cursor.getString(cursor.getColumnIndex("firstName")) + " " + cursor.getString(cursor.getColumnIndex("lastName")));

                object.put("driverId", cursor.getString(cursor.getColumnIndex("loginId")));

                object.put("licNumber", cursor.getString(cursor.getColumnIndex("licenseNumber")));
                object.put("licState", cursor.getString(cursor.getColumnIndex("licenseState")));

                cursor.close();
            } else {
                object = null;
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return object;
    }

    public void updateUnitType(String type) {
        // If the driver details have no loginId, "0" is used; it matches no row, so nothing
        // changes.
        String driverId = "0";
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            try {
                driverId = appController.getDriverDetails().getString("loginId");
                Log.d(Common.LOG_TAG, "DriverId: " + driverId + "; Unit: " + type);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            values.put("unitOfMeasure", type);
            long update = sqLiteDatabase.update("users", values, "loginId =?", new String[]{driverId});
            // The in-memory driver details change only when a row was actually updated, so memory
            // and table stay the same.
            if (update > 0) {
                appController.getDriverDetails().put("unitOfMeasure", type);
            }
        } catch (SQLiteException se) {
            // After a repair the update runs again; otherwise the error is logged.
            if (userException(se))
                updateUnitType(type);
            else
                ErrorLog.mErrorLog(se);
        } catch (JSONException je) {
            ErrorLog.jErrorLog(je);
        }
    }

    public String getUnitOfMeasure() {
        // Configurations.MEASURE_TYPE is returned when no row matches, when the column is null, or
        // on an SQLiteException.
        String type = Configurations.MEASURE_TYPE;
        Cursor cursor = null;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            String driverId = "0";
            try {
                driverId = appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            cursor = sqLiteDatabase.query("users", new String[]{"unitOfMeasure"}, "loginId=?", new String[]{driverId}, null, null, null, "1");
            String unit = null;
            if (cursor != null && cursor.moveToFirst()) {
                unit = cursor.getString(cursor.getColumnIndex("unitOfMeasure"));
            }
            // "miles" in any case is read as "imperial"; any other stored value is returned as it
            // is.
            type = (unit != null) ? (unit.equalsIgnoreCase("miles") ? "imperial" : unit) : Configurations.MEASURE_TYPE;
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        } finally {
            // The cursor is closed in finally because it was opened outside the
            // try-with-resources.
            if (cursor != null)
                cursor.close();
        }
        return type;
    }

    public boolean checkPassword(String password) {
        boolean isPassword = false;
        Cursor cursor = null;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            String driverId = "0";
            try {
                driverId = appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            cursor = sqLiteDatabase.query("users", new String[]{"password"}, "loginId=?", new String[]{driverId}, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst()) {
                String passwordInDatabase = cursor.getString(cursor.getColumnIndex("password"));
                // True only when a row for the current loginId exists and its stored password
                // equals the argument exactly, with case counting.
                if (passwordInDatabase.equals(password))
                    isPassword = true;
            }
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return isPassword;
    }

    public String getDeviceType() {
        String userId = null;
        // Stays "-1" when the driver details have no userId, when no logged-in row has that
        // userId, or on an error.
        String type = "-1";
        try {
            userId=appController.getDriverDetails().getString("userId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (userId != null) {
            try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                // Both conditions must match, so a row that is logged out, such as an unidentified
                // profile, is never read here.
                try (Cursor cursor = sqLiteDatabase.query("users", new String[]{"deviceType"}, "loginStatus=? AND userId=?", new String[]{"in", userId}, null, null, null, "1");) {
                    if (cursor.moveToFirst()) {
                        type = cursor.getString(cursor.getColumnIndex("deviceType"));
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            }
        }
        return type;
    }

    public long updateDeviceType(String deviceType, String driverId) {
        long checkUpdate = 0;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("deviceType", deviceType);
            checkUpdate = sqLiteDatabase.update("users", values, "loginId =?", new String[]{driverId});
            if (checkUpdate > 0) {
                try {
                    appController.getDriverDetails().put("deviceType", deviceType);
                    // The global flag becomes true only for exactly "eld". getDeviceTypeByBuild
                    // reads this flag, so later rows that get no device type from the server
                    // follow the new value.
                    AppController.IS_ELD = deviceType.equals("eld");
                } catch (JSONException e) {
                    ErrorLog.jErrorLog(e);
                    return checkUpdate;
                }
            }
        } catch (SQLiteException se) {
            // After a repair the update runs again; otherwise the error is logged.
            if (userException(se))
                updateDeviceType(deviceType, driverId);
            else
                ErrorLog.mErrorLog(se);
        }
        return checkUpdate;
    }

    /**
     * A null id becomes the string "null", which matches no row, so the result is false.
     */
    public boolean hasUser(Long lUserId) {
        boolean isLogin = false;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            Cursor cursor = sqLiteDatabase.query("users",
                    new String[]{"userId"},
                    "userId=?",
                    new String[]{"" + lUserId},
                    null,
                    null,
                    null,
                    "1");
            if (cursor.moveToFirst())
                isLogin = cursor.getLong(cursor.getColumnIndex("userId")) > 0;

            if (!cursor.isClosed())
                cursor.close();
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        }
        return isLogin;
    }

    /**
     * column_name is used directly as the single projected column. An unknown name throws an
     * SQLiteException, which is logged, and the method returns null. A stored null value also
     * returns null.
     */
    public String getUserDetails(String column_name, String userId) {
        String result = null;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            Cursor cursor = sqLiteDatabase.query("users",
                    new String[]{column_name},
                    "userId=?",
                    new String[]{"" + userId},
                    null,
                    null,
                    null,
                    "1");
            if (cursor.moveToFirst())
                result = cursor.getString(cursor.getColumnIndex(column_name));

            if (!cursor.isClosed())
                cursor.close();
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        }
        return result;
    }
}
