/*
 * Row model for the state list in the loadSheet database, which Gson also reads from the server's
 * list; id is a local auto-incremented key.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table;

import com.cybenia.annotation.Column;
import com.cybenia.annotation.PrimaryKey;
import com.cybenia.annotation.Table;
import com.cybenia.structure.BaseModel;
import com.google.gson.annotations.SerializedName;
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet;

/**
 * One state of a country, as the state list from the server gives it (countryCode, stateName).
 */
@Table(database = loadSheet.class)
public class States extends BaseModel {

    @PrimaryKey(autoincrement = true)
    private long id;

    /**
     * Gson fills this from "countryCode", while stateName is matched by its own name.
     */
    @Column
    @SerializedName("countryCode")
    private String country;

    @Column
    private String stateName;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getStateName() { return stateName; }

    public void setStateName(String stateName) { this.stateName = stateName; }
}
