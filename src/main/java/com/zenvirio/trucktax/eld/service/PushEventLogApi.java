/*
 * Sends locally stored ELD event logs to the server one record at a time, and downloads a driver's
 * recent duty events into the local database. sendLog and sendUpdateLog each read one pending row
 * from PushLogDbHelper and post it through a Retrofit call. Their callbacks store the server reply
 * through pushToTemp, then pushNextEventLog or pushNextUpdateEventLog chains the next row. The
 * shared static string flags pushEventLog and pushUpdateEventLog, with the pushed*Time timestamps,
 * are the gates the pushNext methods check before starting another send. getDriverDutyForDateRange
 * chains two RxJava requests over 14 days and saves their combined results, or inserts default
 * automatic duty events when the first request returns nothing.
 */
package com.zenvirio.trucktax.eld.service;

import static com.zenvirio.trucktax.eld.AppController.status;
import static com.zenvirio.trucktax.eld.common.Calculation.getHomeTerminalOffset;
import static com.zenvirio.trucktax.eld.common.Calculation.getOffSet;
import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;
import static com.zenvirio.trucktax.eld.common.Common.pushEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushLastEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushLastUpdateEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushUpdateEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushedEventLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedUpdateEventLogTime;
import static com.zenvirio.trucktax.eld.common.Configurations.API_PATH;
import static com.zenvirio.trucktax.eld.common.ErrorLog.jErrorLog;
import static com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents.setSelfCertificationLogs;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.DiagnosticEvents;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandlerKt;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.plus.framework.constants.JsonKeysV6;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.EventPushInterface;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements Volley's listener interfaces so a Volley save request can reuse the same reply
 * handling as the Retrofit save path. The Retrofit calls in sendLog and sendUpdateLog use their
 * own anonymous callbacks instead.
 */
public class PushEventLogApi implements Response.Listener, Response.ErrorListener {
    private static final String TAG = "PushEventLogApi";
    private final AppController appController;
    DiagnosticEvents diagnosticEvents;
    private final String className = "PushEventLogApi";
    private final EventDbHandler eventDbHandler;
    private EventPushInterface eventPushInterface;
    /**
     * Analytics payload shared by both send paths and all their callbacks. Each send overwrites
     * url and APIName, and each callback adds syncSuccess and syncError before reporting it.
     * Because there is one instance, a callback reports whatever the latest send wrote.
     * sendUpdateLog never sets httpMethod, so it keeps the value sendLog last stored.
     */
    private JSONObject jsonObject = new JSONObject();
    boolean isMalfunctionLogged = false;

    /**
     * Reads the diagnostics object from the app's duty-status event holder, so that holder must
     * exist before construction.
     */
    public PushEventLogApi(AppController appController) {
        this.appController = appController;
        this.diagnosticEvents = appController.getStEventDutyStatusEds().getDiagnose();
        this.eventDbHandler = new EventDbHandler(appController);
    }

    /**
     * Pushes the next pending event log. It marks the save channel with "false", reshapes the row
     * from PushLogDbHelper into the request's field names, minimizes the keys with JsonKeysV6 and
     * enqueues saveEventLogV5. Both callbacks set the flag back to "true" so pushNextEventLog can
     * send again. A missing row sets the flag to "empty". An exception before enqueue is logged
     * and leaves the flag at the "false" set here.
     */
    public void sendLog() {
        pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "false");
        try {
            final PushLogDbHelper pushLogDbHelper = new PushLogDbHelper(appController);
            final JSONObject json = pushLogDbHelper.getEventLog();

            if (json != null) {
                // Copies the local sequence id into eventSeqTempId before eventSeqId may be
                // replaced below, so the original id still travels with the request.
                json.put("eventSeqTempId", json.get("eventSeqId"));

                // Only rows with recordOrigin 4 keep their own eventSeqId. Every other origin is
                // sent with "0".
                if (json.getInt("recordOrigin") != 4) {
                    json.put("eventSeqId", "0");
                }

                // A missing or empty certificationDate or driverId is sent as the string "0"
                // rather than omitted, and a non-empty value passes through unchanged. For
                // example, a driverId of "" becomes "0".
                json.put("certificationDate", json.has("certificationDate") && json.getString("certificationDate").length() > 0 ? json.get("certificationDate") : "0");
                json.put("driverId", json.has("driverId") && json.getString("driverId").length() > 0 ? json.get("driverId") : "0");
                // logDate is the time of this send attempt, not the time the event was created, so
                // it changes on every retry.
                json.put("logDate", System.currentTimeMillis());
                // Renames local column names to the request's field names; the old key is removed
                // so it is not sent twice.
                if (json.has("user")) {
                    json.put("userName", json.get("user"));
                    json.remove("user");
                }
                // vehicleMiles is copied into both engineMiles and vehicleMilesKM before removal,
                // so both fields carry the same number.
                if (json.has("vehicleMiles")) {
                    json.put("engineMiles", json.get("vehicleMiles"));
                    json.put("vehicleMilesKM", json.get("vehicleMiles"));
                    json.remove("vehicleMiles");
                }
                if (json.has("vehicleSpeed")) {
                    json.put("engineSpeed", json.get("vehicleSpeed"));
                    json.remove("vehicleSpeed");
                }
                if (json.has("vehicleHours")) {
                    json.put("engineHours", json.get("vehicleHours"));
                    json.remove("vehicleHours");
                }
                // companyId is dropped from the payload entirely.
                if (json.has("companyId")) {
                    json.remove("companyId");
                }
                // annotateStatus is stored as text. Only "1" becomes true; any other text,
                // including "0" or "", becomes false.
                if (json.has("annotateStatus")) {
                    String status = json.getString("annotateStatus");
                    json.remove("annotateStatus");
                    json.put("annotateStatus", status.equals("1") ? true : false);
                }
                // coDriverIntermediate is always sent as a boolean: 1 gives true, any other
                // integer gives false, and a missing key gives false. A non-numeric value makes
                // getInt throw, and the outer catch logs it, so nothing is sent.
                if (json.has("coDriverIntermediate")) {
                    json.put("coDriverIntermediate", json.getInt("coDriverIntermediate") == 1);
                } else {
                    json.put("coDriverIntermediate", false);
                }

                Log.d(LOG_TAG, "\nPushEventLogTime: " + pushedEventLogTime + "\nLogCreated: " + json.getLong("createdAt") + "\nDifference: " + (System.currentTimeMillis() - pushLastEventLog));
                // Skips the send when this row's createdAt equals pushedEventLogTime and no more
                // than 60000 ms have passed since pushLastEventLog. This keeps the same row from
                // being pushed again while its earlier request may still be pending. For example,
                // with a matching createdAt and 30000 ms elapsed, nothing is enqueued and the flag
                // keeps the "false" set at the top.
                if ((pushedEventLogTime != json.getLong("createdAt")) || (System.currentTimeMillis() - pushLastEventLog) > 60000) {
                    // Rows with eventType "4" are also reported through setSelfCertificationLogs,
                    // using the payload before minimizing.
                    if (json.get("eventType").toString().equalsIgnoreCase("4")) {
                        setSelfCertificationLogs(json);
                    }

                    // minimize the payload keys before sending
                    Log.d(LOG_TAG, String.format("v5/saveEventLog-->Old Request: %s", json.toString()));
                    // Later reads of keys "61" and "14" use the minimized names, so any change to
                    // JsonKeysV6's mapping must keep those reads in step.
                    JSONObject finalJson = JsonKeysV6.minimizeJsonKey(json);
                    Log.d(LOG_TAG, String.format("v5/saveEventLog-->Minimized Request: %s", finalJson.toString()));

                    // uuid and authToken come from preferences with empty-string defaults, so the
                    // request is still sent when they are absent.
                    Call<ResponseBody> call = this.getEventPushInterface()
                            .saveEventLogV5(
                                    appController.getPrefManager().get("uuid", ""),
                                    appController.getPrefManager().get("authToken", ""),
                                    "YOUR_API_KEY", finalJson);

                    jsonObject.put("httpMethod", 1);
                    jsonObject.put("queryParameters", "");
                    jsonObject.put("url", API_PATH + "v5/saveEventLog");
                    jsonObject.put("APIName", "saveEventLog");

                    call.enqueue(new Callback<ResponseBody>() {
                        // Retrofit calls this for any HTTP reply. The reply code is first copied
                        // into the app-wide status string.
                        @Override
                        public void onResponse(Call<ResponseBody> _call, retrofit2.Response<ResponseBody> response) {
                            status = String.valueOf(response.code());
                            try {
                                // Only HTTP 200 counts as success. Any other code, such as 401 or
                                // 500, takes the else branch, which frees the channel and releases
                                // the row's timestamp mark without chaining the next row.
                                if (response.code() == 200) {
                                    try {
                                        jsonObject.put("syncSuccess", true);
                                        jsonObject.put("syncError", "");
                                    } catch (JSONException ex) {
                                        ex.printStackTrace();
                                    }
                                    MixpanelEvents.setSyncToServer(jsonObject);

                                    // restore the minimized response keys
                                    String resStr = response.body() != null ? new String(response.body().bytes()) : null;
                                    JSONObject minimizedResponse = new JSONObject(resStr);
                                    Log.d(LOG_TAG, String.format("saveEventLog-->Minimized Response: %s", minimizedResponse.toString()));
                                    JSONObject res = JsonKeysV6.reverseJsonKey(minimizedResponse);
                                    Log.d(LOG_TAG, String.format("saveEventLog-->Reversed Response: %s", res.toString()));

                                    // pushToTemp stores the restored reply. Its true result, a
                                    // positive row id, is what gates the violation-log update
                                    // below.
                                    boolean updateStatus = pushToTemp(res);
                                    // The flag is reset and the lastEvent and lastLogTime
                                    // preferences are zeroed before chaining, so pushNextEventLog
                                    // sees the channel as free.
                                    pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
                                    appController.getPrefManager().update("lastEvent", 0L);
                                    appController.getPrefManager().update("lastLogTime", 0L);
                                    if (isNextEventLogAvailable()) {
                                        pushNextEventLog();
                                    }
                                    // getLong requires the reply's eventSeqId to be numeric.
                                    // Otherwise it throws after the next push has already been
                                    // started, and the catch below logs it.
                                    if (updateStatus) {
                                        // mark the matching violation log node as complete
                                        updateViolationLog(res.getLong("eventSeqId"));
                                    }
                                    // The graph is refreshed only while the dashboard is the
                                    // current activity.
                                    if (appController.getCurrentActivity() instanceof DashboardActivity) {
                                        ((DashboardActivity) appController.getCurrentActivity()).updateGraph();
                                    }
                                } else {
                                    pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
                                    appController.getPrefManager().update("lastEvent", 0L);
                                    appController.getPrefManager().update("lastLogTime", 0L);
                                    // Releases the mark that updateTimestamp put on the row under
                                    // minimized key "61", using the same key.
                                    pushLogDbHelper.removeLastTimeStamp(finalJson.getString("61"));
                                }
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // Runs after success, non-200 replies and caught exceptions alike.
                            appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
                        }

                        // Called when no HTTP reply exists, such as network or conversion
                        // failures. Unlike onResponse, it fires no data-sync callback and does not
                        // chain the next row.
                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable err) {
                            Log.d(LOG_TAG + " Sync", "Error Push: " + err.getLocalizedMessage());
                            VolleyLog.e("Response Error", "VolleyError", err.getCause());
                            try {
                                jsonObject.put("syncSuccess", false);
                                jsonObject.put("syncError", err.getCause());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            MixpanelEvents.setSyncToServer(jsonObject);
                            // Failures whose message mentions an unknown host or a refused
                            // connection are reported app-wide as status "400". Other failures
                            // leave status unchanged.
                            if (err.getMessage() != null && (err.getMessage().contains("UnknownHostException") || err.getMessage().contains("ConnectException"))) {
                                status = "400";
                            }
                            try {
                                pushLogDbHelper.removeLastTimeStamp(finalJson.getString("61"));
                            } catch (JSONException e) {
                                jErrorLog(e);
                            }
                            ErrorLog.mErrorLog(err);
                            // The flag is freed last. The next row waits for another caller of
                            // pushNextEventLog.
                            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
                        }
                    });
                    // These run right after enqueue, before any callback. The row is therefore
                    // marked, and pushedEventLogTime set, while the request is outstanding, and
                    // the duplicate check at the top of this method relies on that.
                    pushLogDbHelper.updateTimestamp(finalJson.getString("61"));
                    pushedEventLogTime = finalJson.getLong("14");
                }
            } else {
                // No pending row: the save channel is marked "empty".
                pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "empty");
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Pushes one pending edited event to v8/updateEvent without the renaming and key minimizing
     * that sendLog applies. The row from getUpdateEventLog is therefore sent in its stored layout.
     * A body code of "200" writes the returned id through pushToTemp as both eventSeqTempId and
     * eventSeqId. The message "Event Log doesn't exist" sets the row back to pending. Every
     * completed reply or failure frees the channel through resetUpdateEventLogFlag, and only
     * completed replies chain the next update.
     */
    public void sendUpdateLog() {
        pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "false");
        try {
            PushLogDbHelper pushLogDbHelper = new PushLogDbHelper(appController);
            final JSONObject json = pushLogDbHelper.getUpdateEventLog();

            if (json != null) {


                String pushUrl = API_PATH + "v8/updateEvent";

                Log.d(LOG_TAG, pushUrl);

                Log.d(LOG_TAG, pushUrl + "-->Request: " + json.toString());

                Call<ResponseBody> call = this.getEventPushInterface()
                        .updateEventV8(
                                appController.getPrefManager().get("uuid", ""),
                                appController.getPrefManager().get("authToken", ""),
                                "YOUR_API_KEY", json);

                jsonObject.put("queryParameters", "");
                jsonObject.put("url", pushUrl);
                jsonObject.put("APIName", "updateEvent");

                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> _call, retrofit2.Response<ResponseBody> response) {
                        status = String.valueOf(response.code());
                        Log.d(LOG_TAG, pushUrl + "-->Response: " + response.toString());
                        try {
                            // HTTP 200 only means the call went through. Whether the update itself
                            // succeeded is decided by the "code" field inside the body.
                            if (response.code() == 200) {
                                try {
                                    jsonObject.put("syncSuccess", true);
                                    jsonObject.put("syncError", "");
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                MixpanelEvents.setSyncToServer(jsonObject);
                                JSONObject res = new JSONObject();
                                if (response.body() != null) {
                                    String responseStr = new String(response.body().bytes());
                                    Log.d(LOG_TAG, pushUrl + "-->Response: " + responseStr);
                                    // Only a body that looks like one JSON object is parsed.
                                    // Anything else leaves res empty, so the checks below are
                                    // skipped, nothing is stored, and the channel is still reset.
                                    if (responseStr.startsWith("{") && responseStr.endsWith("}")) {
                                        try {
                                            res = new JSONObject(responseStr);
                                        } catch (JSONException e) {
                                            jErrorLog(e);
                                        }
                                    }
                                }
                                // getString turns data into text whether it arrives as a nested
                                // object or as a string of JSON, and it is then parsed. For
                                // example, code "200" with data id 55 stores 55 as both
                                // eventSeqTempId and eventSeqId.
                                if (res.has("code")) {
                                    JSONObject data = new JSONObject(res.getString("data"));

                                    if (res.getString("code").equals("200")) {
                                        JSONObject temp = new JSONObject();
                                        temp.put("eventSeqTempId", data.get("id"));
                                        temp.put("eventSeqId", data.get("id"));
                                        boolean updateStatus = pushToTemp(temp);
                                        Log.d(LOG_TAG, pushUrl + "-->update Status: " + updateStatus);
                                    } else {
                                        // Only this exact message sets the row back to pending.
                                        // Other non-200 body codes leave the row as it is.
                                        if (res.has("message") && res.getString("message").equals("Event Log doesn't exist")) {
                                            pushLogDbHelper.updateStatus(json.getString("eventSeqId"), "pending");
                                        }
                                    }
                                }

                            } else {
                                // A non-200 HTTP reply releases the row's mark by eventSeqId. This
                                // channel has no minimized keys, unlike sendLog.
                                pushLogDbHelper.removeLastTimeStamp(json.getString("eventSeqId"));
                            }
                            // Reached only when no exception was thrown above. If one was thrown,
                            // the flag stays "false" until the 60000 ms check in
                            // pushNextUpdateEventLog frees it.
                            resetUpdateEventLogFlag();
                            if (isNextUpdateEventLogAvailable()) {
                                pushNextUpdateEventLog();
                            }
                        } catch (Exception e) {
                            ErrorLog.mErrorLog(e);
                        }
                        appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable err) {
                        Log.d(LOG_TAG + " Sync", "Error Push: " + err.getLocalizedMessage());
                        VolleyLog.e("Response Error", "VolleyError", err.getCause());
                        try {
                            jsonObject.put("syncSuccess", false);
                            jsonObject.put("syncError", err.getCause());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        MixpanelEvents.setSyncToServer(jsonObject);
                        // Timeouts join unknown-host and refused-connection failures here. Only
                        // these release the row's mark; other failures keep the mark, although the
                        // flag is reset either way.
                        if (err.getMessage() != null && (err.getMessage().contains("UnknownHostException") || err.getMessage().contains("ConnectException") || err.getMessage().contains("Timeout"))) {
                            status = "400";
                            try {
                                pushLogDbHelper.removeLastTimeStamp(json.getString("eventSeqId"));
                            } catch (JSONException e) {
                                jErrorLog(e);
                            }
                        }
                        ErrorLog.mErrorLog(err);
                        resetUpdateEventLogFlag();
                    }
                });

                // pushedUpdateEventLogTime is set to now so pushNextUpdateEventLog can free the
                // channel if no callback resets it within 60000 ms.
                pushLogDbHelper.updateTimestamp(json.getString("eventSeqId"));
                pushedUpdateEventLogTime = System.currentTimeMillis();
            } else {
                pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "empty");
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Frees the update channel: the flag goes back to "true" and both timers to 0.
     */
    private void resetUpdateEventLogFlag() {
        pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "true");
        pushLastUpdateEventLog = 0;
        pushedUpdateEventLogTime = 0;
    }

    /**
     * Wraps the helper's insert. A positive id means success; zero, a negative id or any exception
     * (which is logged) gives false.
     */
    private boolean pushToTemp(JSONObject data) {
        boolean updateStatus = false;
        PushLogDbHelper pushLogDbHelper;
        try {
            pushLogDbHelper = new PushLogDbHelper(appController);
            long id = pushLogDbHelper.pushToTemp(data);
            if (id > 0)
                updateStatus = true;
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return updateStatus;
    }

    /**
     * Volley error path for a save. A 401 while an activity is showing opens the token-expired
     * dialog. Connection failures map status to "400", as in the Retrofit path. The save flag is
     * reset without releasing any row mark.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        Log.d(LOG_TAG + " Sync", "Error Push: " + error.getLocalizedMessage());
        VolleyLog.e("Response Error", "VolleyError", error.getCause());

        if (error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
            status = "400";
        }
        ErrorLog.mErrorLog(error);
        pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
    }

    /**
     * Volley success path that repeats the Retrofit 200 branch of sendLog. The reply text is
     * parsed, its keys are restored and stored through pushToTemp, the flag is reset and the next
     * row is chained. status is set to "200" unconditionally, and no analytics event or data-sync
     * callback is fired.
     */
    @Override
    public void onResponse(Object response) {
        status = "200";
        try {

            // restore the minimized response keys
            JSONObject minimizedResponse = new JSONObject(String.valueOf(response));
            Log.d(LOG_TAG, String.format("saveEventLog-->Minimized Response: %s", minimizedResponse.toString()));
            JSONObject res = JsonKeysV6.reverseJsonKey(minimizedResponse);
            Log.d(LOG_TAG, String.format("saveEventLog-->Reversed Response: %s", res.toString()));

            boolean updateStatus = pushToTemp(res);
            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
            appController.getPrefManager().update("lastEvent", 0L);
            appController.getPrefManager().update("lastLogTime", 0L);
            if (isNextEventLogAvailable()) {
                pushNextEventLog();
            }
            if (updateStatus) {
                // mark the matching violation log node as complete
                updateViolationLog(res.getLong("eventSeqId"));
            }
            if (appController.getCurrentActivity() instanceof DashboardActivity) {
                ((DashboardActivity) appController.getCurrentActivity()).updateGraph();
            }
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }

    }

    /**
     * Handles only events whose type from getEventDutyTypeById is 1; other types leave the list
     * untouched. It walks the in-memory duty log list from its head to the first node whose start
     * time equals the value from getEventHTTimeById, and replaces that node's first extras entry
     * with "complete". A matching node with no extras is left as it is, and the walk still stops
     * there.
     */
    private void updateViolationLog(long eventSeqId) {
        PushLogDbHelper pushLogDbHelper = new PushLogDbHelper(appController);
        int eventType = pushLogDbHelper.getEventDutyTypeById(eventSeqId);
        long startTime = pushLogDbHelper.getEventHTTimeById(eventSeqId);
        if (eventType == 1) {
            DutyLogList.DutyLog head = appController.getVc().getAnalysis().getDutyLogList().getHead();
            while (head != null) {
                if (head.getStartTime() == startTime) {
                    if (head.getExtras().size() > 0) {
                        head.getExtras().remove(0);
                        head.getExtras().add(0, "complete");
                    }
                    break;
                }
                head = head.getNextNode();
            }
        }
    }


    /**
     * Fetches the last 14 days of events and saves them locally. The end date is now shifted by
     * getHomeTerminalOffset plus getOffSet and formatted as yyyy-MM-dd. The start date is 14
     * calendar days before it. restartApp is passed on as resetVC, and shouldCleanSyncedData
     * decides whether synced rows are cleared before saving.
     */
    public void getDriverDutyForDateRange(String userId, final String companyId, final boolean restartApp, Boolean shouldCleanSyncedData) {
        final String className = "PushEventLogApi";
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        Calendar startDate = Calendar.getInstance();
        // Both offsets are added in milliseconds, so the end date is the calendar day in the
        // shifted time, not the device's local day.
        long timeDiff = startDate.getTimeInMillis() + getHomeTerminalOffset(appController) + getOffSet();

        startDate.setTimeInMillis(timeDiff);
        final String destinationDate = Calculation.convertDateToString(startDate, "yyyy-MM-dd");
        startDate.add(Calendar.DATE, -14);
        final String startingDate = Calculation.convertDateToString(startDate, "yyyy-MM-dd");

        //call first api to get events for last 14 days
        appController.compositeDisposable.add(appController.repository.getDriverDutyForDateRange(startingDate, destinationDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                        data -> {
                            // Non-200 codes are ignored. A code of 200 with an empty list inserts
                            // default duty events, and the second request is never made. Otherwise
                            // the second request runs, and its handler saves both lists together.
                            if (data.getCode() == 200) {
                                if (data.getData().size() > 0) {
                                    callGetDriverDutyForDateRangeByEventTypesApi(data.getData(), startingDate, destinationDate, restartApp, shouldCleanSyncedData);
                                } else {
                                    Log.d(LOG_TAG, "List Not Available!");
                                    addDutyStatusAndMOD();
                                }
                            }
                        },
                        error -> {
                            ErrorLog.mErrorLog(error);
                            Log.e("DEBUG", "getDriverDutyForDay: error:" + error.getLocalizedMessage());
                        }
                ));

    }

    /**
     * Makes a second request over the same date range, grouped by event types, and appends its
     * results to the list from the first request, so the caller's list is changed in place.
     * Nothing is saved unless this request returns 200, and errors are only logged.
     */
    private void callGetDriverDutyForDateRangeByEventTypesApi(List<GetDriverDutyForDayPojo> firstDataResponse, String startingDate, String destinationDate, Boolean resetVC, Boolean needCleanSyncedData) {
        //call second api using the same dates to get events by event types
        appController.compositeDisposable.add(appController.repository.getDriverDutyForDateRangeByEventTypes(startingDate, destinationDate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                        data -> {
                            if (data.getCode() == 200) {
                                if (data.getData().size() > 0) {
                                    firstDataResponse.addAll(data.getData());
                                } else {
                                    Log.d(LOG_TAG, "List Not Available!");
                                }
                                //finally save all data from both APIs combined in firstDataResponse
                                EventDbHandler eventDbHandler = new EventDbHandler(appController);
                                // Clearing runs before saveEventInfoV11, so the saved rows are
                                // added after the clear.
                                if (needCleanSyncedData) {
                                    eventDbHandler.clearSyncedData();
                                }
                                eventDbHandler.saveEventInfoV11(firstDataResponse);

                                // resetVC rebuilds the violation state through the app. Otherwise
                                // the violation log set is recomputed with -1L and null, queued on
                                // the app's handler instead of running inside this callback.
                                if (resetVC) {
                                    appController.resetVC();
                                } else {
                                    appController.getHandler().post(new Runnable() {
                                        public void run() {
                                            appController.updateLogSetForViolation(-1L, null);
                                        }
                                    });
                                }

                            }
                        },
                        error -> {
                            ErrorLog.mErrorLog(error);
                            Log.e("DEBUG", "getDriverDutyForDateRangeByEventTypes: error:" + error.getLocalizedMessage());
                        }
                ));
    }

    /**
     * Runs when the server has no events. It inserts a pair of automatic events chosen from the
     * first comma-separated entry of the driver's modStatus, and sets DosTouchListener's static
     * flags to match. "0" inserts DefaultAutomatic then OffDutyAutomatic with flags 0 and 0. "1"
     * inserts PersonalAutomatic then OffDutyAutomatic with flags 1 and 0. "2" inserts
     * YardMovesAutomatic then OdNotDrivingAutomatic with flags 2 and 3. Any other value, or no
     * modStatus, inserts nothing. If reading modStatus fails, it is treated as "0".
     */
    private void addDutyStatusAndMOD() {
        final String className = "PushEventLogApi";
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        JSONObject driverDetails = appController.getDriverDetails();
        if (driverDetails != null && driverDetails.has("modStatus")) {
            String[] modStatusArray;
            String modStatus;
            try {
                modStatus = driverDetails.getString("modStatus");
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
                modStatus = "0";
            }
            // Only the first entry matters. For example, "2,5" gives "2" and the yard-move pair.
            modStatusArray = modStatus.split(",");
            if (modStatusArray[0].equals("0") || modStatusArray[0].equals("1")) {
                insertLog(modStatusArray[0].equals("0") ? EventType.DefaultAutomatic : EventType.PersonalAutomatic);
                insertLog(EventType.OffDutyAutomatic);
                DosTouchListener.modStatusFlag = modStatusArray[0].equals("0") ? 0 : 1;
                DosTouchListener.dutyStatusFlag = 0;
            }
            if (modStatusArray[0].equals("2")) {
                insertLog(EventType.YardMovesAutomatic);
                insertLog(EventType.OdNotDrivingAutomatic);
                DosTouchListener.modStatusFlag = 2;
                DosTouchListener.dutyStatusFlag = 3;
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }


    /**
     * Adds an empty eventComments when it is missing, then hands the driver details and event type
     * to the app's event holder and has it build the event. The violation log set is recomputed
     * after every insert, so addDutyStatusAndMOD triggers the recomputation twice.
     */
    private void insertLog(EventType event) {

        JSONObject driverDetails = appController.getDriverDetails();
        try {
            if (!driverDetails.has("eventComments"))
                driverDetails.put("eventComments", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appController.getStEventDutyStatusEds().setOtherReadings(driverDetails, event);
        appController.getStEventDutyStatusEds().initEventEds();
        appController.updateLogSetForViolation(-1L, null);
    }

    /**
     * The Retrofit service is created on first use and cached in the field for later sends.
     */
    private EventPushInterface getEventPushInterface() {
        if (eventPushInterface == null) {
            eventPushInterface = ApiClient.INSTANCE.getClient(appController.getApplicationContext()).create(EventPushInterface.class);
        }
        return eventPushInterface;

    }

    /**
     * Counts the remaining rows and also updates the save flag. With none left the flag becomes
     * "empty". With rows left it becomes "true", unless it ends in "false" (the value sendLog sets
     * at its start), which is kept so a running send is not restarted.
     */
    public boolean isNextEventLogAvailable() {
        boolean isAvlb;
        PushLogDbHelper pushLogDbHelper = new PushLogDbHelper(appController);
        isAvlb = pushLogDbHelper.getRemainingSyncCount() > 0;
        if (!isAvlb) {
            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "empty");
        } else if (!pushEventLog.endsWith("false")) {
            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
        }
        return isAvlb;
    }

    /**
     * Counts pending updates and updates pushUpdateEventLog the same way isNextEventLogAvailable
     * updates the save channel flag.
     */
    public boolean isNextUpdateEventLogAvailable() {
        boolean isAvlb;
        PushLogDbHelper pushLogDbHelper = new PushLogDbHelper(appController);
        // The "update" argument selects the count of edited rows, which is separate from the save
        // count used above.
        isAvlb = pushLogDbHelper.getRemainingSyncCount("update") > 0;
        if (!isAvlb) {
            pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "empty");
        } else if (!pushUpdateEventLog.endsWith("false")) {
            pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "true");
        }
        return isAvlb;
    }

    /**
     * Entry point for chaining saves. It refreshes the flag from the pending count. If rows are
     * waiting and the flag was "empty", it becomes "true" and pushedEventLogTime is cleared so the
     * duplicate check in sendLog cannot block the first row. sendLog starts only when
     * Configurations.pushData is on and the flag is exactly "true". For example, a flag of "empty"
     * with 3 rows pending and pushData on becomes "true", then "false", and sendLog runs.
     */
    public void pushNextEventLog() {
        Log.d(LOG_TAG + " Sync", "pushNextEventLog Push status: " + pushEventLog);
        if (isNextEventLogAvailable()) {
            if (pushEventLog.endsWith("empty")) {
                pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
                pushedEventLogTime = 0;
            }
        } else {
            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "empty");
        }

        if (Configurations.pushData && pushEventLog.equals("true")) {
            Log.i(LOG_TAG + " Sync", "push event log start");
            pushEventLog = "false";
            sendLog();
        } else if (pushEventLog.endsWith("empty")) {
            Log.i(LOG_TAG, "Event Log Sync complete");
        }
    }

    /**
     * Chains update sends the same way pushNextEventLog chains saves, and adds recovery for a
     * stuck channel. When the update queue is empty, it resets error logs through
     * pushNextErrorLog.
     */
    public void pushNextUpdateEventLog() {

        Log.d(LOG_TAG + " Sync", "pushNextUpdateEventLog Push status: " + pushUpdateEventLog);
        if (isNextUpdateEventLogAvailable()) {
            if (pushUpdateEventLog.endsWith("empty")) {
                resetUpdateEventLogFlag();
            }
        } else {
            pushUpdateEventLog = CommonKt.Companion.updateSyncStat(pushUpdateEventLog, "empty");
        }

        // A flag still "false" more than 60000 ms after the last send is freed. For example, a
        // request marked 90000 ms ago whose callback never reset the flag gets the channel
        // reopened here.
        if (pushUpdateEventLog.equals("false") && System.currentTimeMillis() - pushedUpdateEventLogTime > 60000) {
            resetUpdateEventLogFlag();
        }

        if (Configurations.pushData && pushUpdateEventLog.equals("true")) {
            Log.i(LOG_TAG + " Sync", "push event log start");
            pushUpdateEventLog = "false";
            sendUpdateLog();
        } else if (pushUpdateEventLog.endsWith("empty")) {
            Log.i(LOG_TAG, "Event Log Sync complete");
            pushNextErrorLog();
        }
    }

    /**
     * Called once the update queue is empty; the reset work is done by EventDbHandlerKt.
     */
    public void pushNextErrorLog() {
        new EventDbHandlerKt(appController).resetErrorLogs();
    }

    /**
     * Downloads one event by id and saves it through saveEventInfoV11. A null id does nothing, and
     * a non-200 code or a null list saves nothing. An error frees the update channel through
     * resetUpdateEventLogFlag, in addition to being logged.
     */
    public void getEventByIdFromServer(Long eventSeqId) {

        if (eventSeqId != null) {

            appController.compositeDisposable.add(appController.repository.getEventById(String.valueOf(eventSeqId))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(
                            eventResponse -> {
                                if (eventResponse.getCode() == 200) {

                                    List<GetDriverDutyForDayPojo> listEvent = eventResponse.getData();
                                    EventDbHandler eventDbHandler = new EventDbHandler(appController);
                                    if (listEvent != null) {
                                        eventDbHandler.saveEventInfoV11(listEvent);
                                    }
                                }
                            },
                            error -> {
                                ErrorLog.mErrorLog(error);
                                resetUpdateEventLogFlag();
                            }
                    ));
        }
    }

}
