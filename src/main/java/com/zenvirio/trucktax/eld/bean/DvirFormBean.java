/*
 * Holds one DVIR report as plain string fields, created either empty or from the JSON object the
 * form builds. The JSON constructor maps form keys onto fields, several under other names, and
 * stamps the creation, ownership, active and sync fields itself. After that, only the form values
 * that have setters can change, while the ids other than dvirId, the audit stamps and the sync
 * state stay as constructed.
 */
package com.zenvirio.trucktax.eld.bean;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;

import org.json.JSONObject;

/**
 * One DVIR (vehicle inspection) report: a row of the dvir_form table, or a form the driver filled
 * in. Values are kept as text, as the table stores them.
 */
public class DvirFormBean {
    /**
     * Every field is a String, including numbers, coordinates, flags and times, so callers parse
     * them where they need to.
     */
    private String dvirId;
    private String userId;
    private String companyId;
    private String fleetId;
    private String tripType;
    private String odoMeterReading;
    private String latitude;
    private String longitude;
    private String location;
    private String truckNumber;
    private String trailerNumber;
    private String trailerSealNumber;
    private String remarks;
    private String driverSignature;
    private String createdAt;
    private String createdBy;
    private String modifiedAt;
    private String modifiedBy;
    private String activeStatus;
    private String dvirDate;
    private String homeTerminalDate;
    private String accessories;
    private String tPAT;
    private String tPATAccessories;
    private String defectStatus;
    private String type;
    private String syncStatus;

    /**
     * Leaves every field null. As most fields have no setter, a bean made this way gains only the
     * values the setters below give it.
     */
    public DvirFormBean() {
    }

    /**
     * A new or edited report from the DVIR form's fields (DvirActivity.validateForm): trip,
     * odometer, trailer, remarks, defect status, signature, accessories and C-TPAT, location and
     * truck. It is created and modified now by the driver, active, and pending for sync.
     */
    public DvirFormBean(AppController appController, JSONObject formData) {
        // "0" when the form has no dvirId key; the other optString calls give an empty string for
        // a missing key.
        dvirId = formData.optString("dvirId", "0");
        userId = formData.optString("userId");
        companyId = formData.optString("companyId");
        fleetId = formData.optString("fleetId");
        tripType = formData.optString("tripType");
        // From here on, form keys and field names differ: tripDate fills dvirDate, odometerReading
        // fills odoMeterReading, trailerNo, trailerSealNo and truckNo fill the number fields,
        // semiAccessories fills accessories, and cTPAT fills tPAT.
        dvirDate = formData.optString("tripDate");
        odoMeterReading = formData.optString("odometerReading");
        trailerNumber = formData.optString("trailerNo");
        trailerSealNumber = formData.optString("trailerSealNo");
        remarks = formData.optString("remarks");
        defectStatus = formData.optString("defectStatus");
        latitude = formData.optString("latitude");
        longitude = formData.optString("longitude");
        location = formData.optString("location");
        truckNumber = formData.optString("truckNo");
        driverSignature = formData.optString("driverSignature");
        accessories = formData.optString("semiAccessories");
        tPATAccessories = formData.optString("tpatAccessories");
        tPAT = formData.optString("cTPAT");
        type = formData.optString("type");
        // One reading of the clock serves both stamps, so a new report's createdAt and modifiedAt
        // are equal, as epoch milliseconds in text.
        String now = String.valueOf(System.currentTimeMillis());
        createdAt = now;
        modifiedAt = now;
        // The creator and modifier are the form's userId, which is empty when that key is missing.
        createdBy = userId;
        modifiedBy = userId;
        // Text of Common.getCurrentHTTime at construction.
        homeTerminalDate = String.valueOf(Common.getCurrentHTTime(appController));
        activeStatus = "true";
        // Every bean built from a form starts as pending; no setter changes syncStatus afterwards.
        syncStatus = "pending";
    }

    public String getDvirId() {
        return dvirId;
    }

    /**
     * dvirId is the only id with a setter.
     */
    public void setDvirId(String dvirId) {
        this.dvirId = dvirId;
    }

    public String getUserId() {
        return userId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getTripType() {
        return tripType;
    }

    public void setTripType(String tripType) {
        this.tripType = tripType;
    }

    public String getOdoMeterReading() {
        return odoMeterReading;
    }

    public void setOdoMeterReading(String odoMeterReading) {
        this.odoMeterReading = odoMeterReading;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTruckNumber() {
        return truckNumber;
    }

    public String getTrailerNumber() {
        return trailerNumber;
    }

    public void setTrailerNumber(String trailerNumber) {
        this.trailerNumber = trailerNumber;
    }

    public String getTrailerSealNumber() {
        return trailerSealNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDriverSignature() {
        return driverSignature;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public String getDvirDate() {
        return dvirDate;
    }

    public void setDvirDate(String dvirDate) {
        this.dvirDate = dvirDate;
    }

    public String getHomeTerminalDate() {
        return homeTerminalDate;
    }

    public String getAccessories() {
        return accessories;
    }

    public void setAccessories(String accessories) {
        this.accessories = accessories;
    }

    public String gettPAT() {
        return tPAT;
    }

    public String gettPATAccessories() {
        return tPATAccessories;
    }

    public String getDefectStatus() {
        return defectStatus;
    }

    public void setDefectStatus(String defectStatus) {
        this.defectStatus = defectStatus;
    }

    public String getType() {
        return type;
    }

    public String getSyncStatus() {
        return syncStatus;
    }
}
