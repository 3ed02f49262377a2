/*
 * Row model for shippers in the loadSheet database that is also the Gson shape of the server's
 * shipper rows: each @Column field is one column, and @SerializedName gives its JSON key where
 * that differs from the field name. An instance is filled by Gson, by the ShipperForm constructor
 * or through the setters, and is read back through the plain getters below.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table;

import com.cybenia.annotation.Column;
import com.cybenia.annotation.PrimaryKey;
import com.cybenia.annotation.Table;
import com.cybenia.structure.BaseModel;
import com.google.gson.annotations.SerializedName;
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet;
import com.zenvirio.trucktax.eld.form.ShipperForm;

/**
 * A shipper of the driver's company. Rows from the server are read by Gson with the keys the app
 * sends them under; referenceCode ("createdBy_createdAt") links consignments to their shipper.
 */
@Table(database = loadSheet.class)
public class ShipperDetails extends BaseModel {

    /**
     * The serialized name repeats the field name, so the JSON key stays fixed even if the field is
     * renamed.
     */
    @PrimaryKey(autoincrement = true)
    @SerializedName("shipperId")
    private long shipperId;

    /**
     * The field name and the JSON key differ: server payloads use "shippersReference", while Java
     * code uses referenceCode.
     */
    @Column
    @SerializedName("shippersReference")
    private String referenceCode;

    @Column
    @SerializedName("companyId")
    private Long companyId;

    @Column
    @SerializedName("shipperName")
    private String shipperName;

    @Column
    @SerializedName("shipperCountry")
    private String country;

    @Column
    @SerializedName("shipperState")
    private String state;

    @Column
    @SerializedName("shipperCity")
    private String city;

    @Column
    @SerializedName("shipperAddress")
    private String address;

    @Column
    @SerializedName("shipperZipCode")
    private String zipCode;

    @Column
    private Long createdBy;

    @Column
    private Long createdAt;

    @Column
    private Long modifiedBy;

    @Column
    @SerializedName("modifiedAt")
    private Long modifiedAt;

    /**
     * Primitive, so it reads false, not null, when neither Gson nor a setter has set it.
     */
    @Column
    private boolean active;

    @Column
    private String syncStatus;

    /**
     * Every field starts at its Java default: 0 for shipperId, false for active, null for the
     * rest.
     */
    public ShipperDetails() {
    }

    /**
     * Copies what the shipper form edits; the ids, times and status are set by ShipperHandler.
     */
    public ShipperDetails(ShipperForm form) {
        // The form's id is taken as is, so a form for an existing shipper gives a row with that
        // key; companyId, the audit fields, active and syncStatus stay null or false until set.
        this.shipperId = form.getShipperId();
        this.referenceCode = form.getShipperReference();
        this.shipperName = form.getShipperName();
        this.address = form.getAddress();
        this.city = form.getCity();
        this.state = form.getState();
        this.country = form.getCountry();
        this.zipCode = form.getZipCode();
    }

    public long getShipperId() { return shipperId; }

    public void setShipperId(long shipperId) { this.shipperId = shipperId; }

    public String getReferenceCode() { return referenceCode; }

    public void setReferenceCode(String referenceCode) { this.referenceCode = referenceCode; }

    public Long getCompanyId() { return companyId; }

    public void setCompanyId(Long companyId) { this.companyId = companyId; }

    public String getShipperName() { return shipperName; }

    public void setShipperName(String shipperName) { this.shipperName = shipperName; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getState() { return state; }

    public void setState(String state) { this.state = state; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getZipCode() { return zipCode; }

    public void setZipCode(String zipCode) { this.zipCode = zipCode; }

    public Long getCreatedBy() { return createdBy; }

    public void setCreatedBy(Long createdBy) { this.createdBy = createdBy; }

    public Long getCreatedAt() { return createdAt; }

    public void setCreatedAt(Long createdAt) { this.createdAt = createdAt; }

    public Long getModifiedBy() { return modifiedBy; }

    public void setModifiedBy(Long modifiedBy) { this.modifiedBy = modifiedBy; }

    public Long getModifiedAt() { return modifiedAt; }

    public void setModifiedAt(Long modifiedAt) { this.modifiedAt = modifiedAt; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public String getSyncStatus() { return syncStatus; }

    public void setSyncStatus(String syncStatus) { this.syncStatus = syncStatus; }
}
