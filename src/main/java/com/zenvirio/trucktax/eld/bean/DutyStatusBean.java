/*
 * Holds one duty-status event record as a flat set of text values, with no behavior beyond storing
 * and returning them. Every field is a String, so miles, speed, coordinates, hours and timestamps
 * are kept as text, and any parsing or formatting is left to the code that fills or reads the
 * bean. Some fields are public and also have accessors, so they can be changed either directly or
 * through the setters with the same effect. Only lastVehicleMiles has a starting value; every
 * other field is null until it is set.
 */
package com.zenvirio.trucktax.eld.bean;

public class DutyStatusBean {
	
	/**
	 * date, time, companyId, vin, ssid, user, createdBy and modifiedBy are public, so code can
	 * assign them without their setters; because those setters only assign, both routes leave the
	 * same value.
	 */
	public String date;
	public String time;
	private String hours;
	private String vehicleHours;
	private String locationDescription;
	private String eventCode;
	/**
	 * eventDateTime is stored apart from date and time, and nothing in the bean keeps them in
	 * step, so a caller that changes one must update the others itself.
	 */
	private String eventDateTime;
	public String companyId;
	public String vin;
	private String latitude;
	private String longitude;
	private String eventSeqId;
	private String vehicleMiles;
	public String ssid;
	private String engineTime;
	private String eventComments;
	private String malFuncIndicator;
	private String malFunctionDiagnoseStat;
	private String dataDiagnosticDetected;
	private String distanceCordinates;
	private String activeStatus;
	private String vehicleSpeed;
	private String ddeIndicator; 
	public String user;
	private String eventType;
	private String recordStatus;
	private String eventResequenceId;
	private String checkSumValue;
	private String createdAt;
	private String modifiedAt;
	public String createdBy;
	public String modifiedBy;
	/**
	 * lastLatitude and lastLongitude have no default, so their getters return null until a value
	 * is set.
	 */
	private String lastLatitude;
	private String lastLongitude;
	/**
	 * Starts as "0" rather than null, so a fresh bean reports last vehicle miles as text that
	 * parses to zero, while the last latitude and longitude are still null.
	 */
	private String lastVehicleMiles="0";
	private String shippingNumber;
	private String recordOrigin;
	
	public String getModifiedAt() {
		return modifiedAt;
	}

	public void setModifiedAt(String modifiedAt) {
		this.modifiedAt = modifiedAt;
	}

	public String getEventDateTime() {
		return eventDateTime;
	}

	public void setEventDateTime(String eventDateTime) {
		this.eventDateTime = eventDateTime;
	}

	public String getMalFuncIndicator() {
		return malFuncIndicator;
	}
	
	public void setMalFuncIndicator(String malFuncIndicator) {
		this.malFuncIndicator = malFuncIndicator;
	}

	public String getMalFunctionDiagnoseStat() {
		return malFunctionDiagnoseStat;
	}

	public void setMalFunctionDiagnoseStat(String malFunctionDiagnoseStat) {
		this.malFunctionDiagnoseStat = malFunctionDiagnoseStat;
	}

	public String getShippingNumber() {
		return shippingNumber;
	}

	public void setShippingNumber(String shippingNumber) {
		this.shippingNumber = shippingNumber;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public String getRecordOrigin() {
		return recordOrigin;
	}

	public void setRecordOrigin(String recordOrigin) {
		this.recordOrigin = recordOrigin;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getRecordStatus() {
		return recordStatus;
	}
	
	public void setRecordStatus(String recordStatus) {
		this.recordStatus = recordStatus;
	}
	
	public String getEventResequenceId() {
		return eventResequenceId;
	}
	
	public void setEventResequenceId(String eventResequenceId) {
		this.eventResequenceId = eventResequenceId;
	}
	
	public String getCheckSumValue() {
		return checkSumValue;
	}
	
	public void setCheckSumValue(String checkSumValue) {
		this.checkSumValue = checkSumValue;
	}
	
	public String getCreatedAt() {
		return createdAt;
	}
	
	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getVehicleMiles() {
		return vehicleMiles;
	}

	/**
	 * The text is stored as given; no check is made that it is numeric or that it is not below
	 * lastVehicleMiles.
	 */
	public void setVehicleMiles(String vehicleMiles) {
		this.vehicleMiles = vehicleMiles;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getEventSeqId() {
		return eventSeqId;
	}

	public void setEventSeqId(String eventSeqId) {
		this.eventSeqId = eventSeqId;
	}

	public String getLocationDescription() {
		return locationDescription;
	}

	public void setLocationDescription(String locationDescription) {
		this.locationDescription = locationDescription;
	}

	public String getActiveStatus() {
		return activeStatus;
	}

	public void setActiveStatus(String activeStatus) {
		this.activeStatus = activeStatus;
	}

	public String getVehicleHours() {
		return vehicleHours;
	}

	public void setVehicleHours(String vehicleHours) {
		this.vehicleHours = vehicleHours;
	}

	public String getEngineTime() {
		return engineTime;
	}

	public void setEngineTime(String engineTime) {
		this.engineTime = engineTime;
	}

	public String getDdeIndicator() {
		return ddeIndicator;
	}

	public void setDdeIndicator(String ddeIndicator) {
		this.ddeIndicator = ddeIndicator;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public String getVehicleSpeed() {
		return vehicleSpeed;
	}

	public void setVehicleSpeed(String vehicleSpeed) {
		this.vehicleSpeed = vehicleSpeed;
	}

	public String getEventCode() {
		return eventCode;
	}

	public void setEventCode(String eventCode) {
		this.eventCode = eventCode;
	}

	public String getDistanceCordinates() {
		return distanceCordinates;
	}

	/**
	 * Holds whatever single text the caller puts in it; the bean does not split or check it.
	 */
	public void setDistanceCordinates(String distanceCordinates) {
		this.distanceCordinates = distanceCordinates;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getEventComments() {
		return eventComments;
	}

	public void setEventComments(String eventComments) {
		this.eventComments = eventComments;
	}

	public String getDataDiagnosticDetected() {
		return dataDiagnosticDetected;
	}

	public void setDataDiagnosticDetected(String dataDiagnosticDetected) {
		this.dataDiagnosticDetected = dataDiagnosticDetected;
	}

	public String getLastLatitude() {
		return lastLatitude;
	}

	public void setLastLatitude(String lastLatitude) {
		this.lastLatitude = lastLatitude;
	}

	public String getLastLongitude() {
		return lastLongitude;
	}

	public void setLastLongitude(String lastLongitude) {
		this.lastLongitude = lastLongitude;
	}

	/**
	 * Returns "0" until setLastVehicleMiles is called; passing null to the setter replaces that
	 * default with null.
	 */
	public String getLastVehicleMiles() {
		return lastVehicleMiles;
	}

	public void setLastVehicleMiles(String lastVehicleMiles) {
		this.lastVehicleMiles = lastVehicleMiles;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * Reads the public date field, so it reflects direct assignments to date as well as setDate
	 * calls.
	 */
	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getHours() {
		return hours;
	}

	/**
	 * Stores the hours text with no format or range check.
	 */
	public void setHours(String hours) {
		this.hours = hours;
	}

}
