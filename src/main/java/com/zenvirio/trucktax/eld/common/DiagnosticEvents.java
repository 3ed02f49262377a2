/*
 * Records malfunction and data-diagnostic events for the logged-in driver and keeps a running
 * total of each kind. Both recording methods build a JSON record from the driver details, the
 * saved SSID, the caller's status and comment, and the current malFuncDesc. They pass it with the
 * event type to the duty-status helper through setOtherReadings, call initEventEds on that helper,
 * and then re-read both counts from the event database. Set malFuncDesc before calling, because it
 * is read from this shared field rather than passed in.
 */
package com.zenvirio.trucktax.eld.common;

import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;

import org.json.JSONObject;

public class DiagnosticEvents {

    public String malFuncDesc;
    /**
     * updateCount overwrites both counts from the database rather than incrementing them, so they
     * match the stored events after each recorded event.
     */
    public int dataDiagnosticCount=0;
    public int malfunctionCount=0;
    public boolean checkEngSync = false;
    public boolean engineStat = false;
    public boolean motionStat = false;
    public boolean vehicleMiles = false;
    public boolean engineHours = false;
    private AppController appController;

    public DiagnosticEvents(AppController appController){
        this.appController = appController;
    }

    public void diagnoseEvent(EventType status, String malFuncStatus, String comment){
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        JSONObject dataObject = new JSONObject();
        try{
            dataObject.put("userId",appController.getDriverDetails().getString("loginId"));
            dataObject.put("createdBy",appController.getDriverDetails().getString("loginId"));
            dataObject.put("modifiedBy",appController.getDriverDetails().getString("loginId"));
            dataObject.put("companyId",appController.getDriverDetails().getString("companyId"));
            // This second put replaces the loginId value written above, so the record carries the
            // driver's userId.
            dataObject.put("userId",appController.getDriverDetails().getString("userId"));
            dataObject.put("ssid",appController.getPrefManager().get(PrefManager.SSID, ""));
            dataObject.put("malFunctionDiagnoseStat",malFuncStatus);
            // The flags come from the event type's name. A name starting with Malfunction sets
            // malFuncIndicator true and ddeIndicator false, one starting with Data does the
            // reverse, and any other name leaves both false.
            dataObject.put("malFuncIndicator",status.toString().startsWith("Malfunction"));
            dataObject.put("ddeIndicator",status.toString().startsWith("Data"));
            dataObject.put("malFuncDesc",malFuncDesc);
            dataObject.put("eventComments",comment);
        }catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        appController.getStEventDutyStatusEds().setOtherReadings(dataObject, status);

        Log.d(Common.LOG_TAG, "insert log immediate diagnostic event");
        appController.getStEventDutyStatusEds().initEventEds();
        this.updateCount();
    }

    public void diagnoseEventWithTime(EventType status, String malFuncStatus, String comment, Long eventTime){
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        JSONObject dataObject = new JSONObject();
        try{
            dataObject.put("userId",appController.getDriverDetails().getString("loginId"));
            dataObject.put("createdBy",appController.getDriverDetails().getString("loginId"));
            dataObject.put("modifiedBy",appController.getDriverDetails().getString("loginId"));
            dataObject.put("companyId",appController.getDriverDetails().getString("companyId"));
            dataObject.put("userId",appController.getDriverDetails().getString("userId"));
            dataObject.put("ssid",appController.getPrefManager().get(PrefManager.SSID, ""));
            dataObject.put("malFunctionDiagnoseStat",malFuncStatus);
            dataObject.put("malFuncIndicator",status.toString().startsWith("Malfunction"));
            dataObject.put("ddeIndicator",status.toString().startsWith("Data"));
            dataObject.put("malFuncDesc",malFuncDesc);
            dataObject.put("eventComments",comment);
            dataObject.put("eventDateTime", eventTime);
            // The home-terminal time adds the offset from Calculation to the event time; for
            // example, 7200000 with an offset of -3600000 gives 3600000.
            dataObject.put("homeTerminalTime", eventTime.longValue() + Calculation.getHomeTerminalOffset(appController));
        }catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        appController.getStEventDutyStatusEds().setOtherReadings(dataObject, status);

        Log.d(Common.LOG_TAG, "insert log immediate diagnostic event");
        appController.getStEventDutyStatusEds().initEventEds();
        this.updateCount();
    }

    public void updateCount(){
        EventDbHandler eventDbHandler = new EventDbHandler(appController);
        // true asks for the malfunction total and false for the data-diagnostic total.
        malfunctionCount = eventDbHandler.getMalfunctionCount(true);
        dataDiagnosticCount = eventDbHandler.getMalfunctionCount(false);
    }
}
