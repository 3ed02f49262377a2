/*
 * Handles driver rule selection. getRuleList passes the stored country code to switchRule, which
 * resolves a rule id and name through Common.getRuleFromCountryCode. updateRuleByDriver queues an
 * updateRuleByDriver API call in a table through OtherAPIDbHelper. It then writes the rule id into
 * the driver details under a key chosen by the rule's country, saves them through UserDbHelper and
 * calls resetVC.
 */
package com.zenvirio.trucktax.eld.service;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.dialog.AppControllerDialog;
import com.zenvirio.trucktax.eld.dbHelper.OtherAPIDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.violation.db.Rule;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppControllerApi {
    private final String className = "AppControllerApi";

    public void switchRule(AppController appController, String toCountryCode, boolean manualChange) {
        switchRule(appController,toCountryCode,manualChange,null);
    }

    public void switchRule(AppController appController, String toCountryCode, boolean manualChange, AppControllerDialog.RuleChangeCallBack ruleChangeCallBack){
        String ruleName;
        ArrayList<Object> ruleInfo = Common.getRuleFromCountryCode(appController,toCountryCode);
        // Expects index 0 to be an Integer and index 1 a printable name; any other type at index 0
        // throws ClassCastException.
        int ruleId = (int)ruleInfo.get(0);
        ruleName = String.valueOf(ruleInfo.get(1));

    }

    public void getRuleList(final AppController appController) {
        // An empty string is passed on when no country code has been stored.
        final String countryCode = appController.getPrefManager().get("countryCode", "");
        switchRule(appController,countryCode,false);
    }

    public void updateRuleByDriver(final AppController appController, String ruleId) {
        JSONObject objEldUser = new JSONObject();

        try {
            // A failed put skips the remaining puts in this block, but the call below is still
            // queued with whatever parameters were set.
            objEldUser.put("userId", Long.parseLong(appController.getDriverDetails().get("userId").toString()));
            objEldUser.put("ruleId", ruleId);
            objEldUser.put("dateTime", System.currentTimeMillis());
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        OtherAPIDbHelper otherAPIDbHelper = new OtherAPIDbHelper(appController);
        JSONObject json = new JSONObject();
        try {
            json.put("api_url", "v11/Eld/updateRuleByDriver");
            json.put("api_parameters", objEldUser);
            // The call is stored in a table through OtherAPIDbHelper rather than sent here.
            otherAPIDbHelper.insertNewApi(json);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        JSONObject driverDetails = appController.getDriverDetails();
        try {
            Rule rule = appController.getVc().getRuleByIdN(ruleId);
            // Country id 1 sets ruleId and 2 sets ruleIdCanada; any other id changes neither key,
            // but the details are still saved and resetVC still runs.
            if (rule.getCountryId() == 1) {
                driverDetails.put("ruleId", ruleId);
            } else if (rule.getCountryId() == 2) {
                driverDetails.put("ruleIdCanada", ruleId);
            }
            UserDbHelper userDbHelper = new UserDbHelper(appController);
            userDbHelper.updateRule(driverDetails);
            appController.resetVC();

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }
}
