/*
 * Builds country and state pick lists from the States table and fills that table from server JSON.
 * getCountryList runs one grouped query for the distinct countries and then one query per country
 * for its state names, collecting both into the nested Country holder. hasStateList lets a caller
 * check whether the table has rows before deciding to load it, and the two updateList overloads
 * accept either a raw JSONArray of state records or key/value objects. Reads go through the
 * database that holds ShipperDetails.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.isNotNullOrEmpty
import com.cybenia.query.SQLite
import com.google.gson.Gson
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.States
import com.zenvirio.trucktax.eld.db.loadSheet.table.States_Table
import org.json.JSONArray
import org.json.JSONObject

class StateHandler {
    private val className: String
    init {
        className = javaClass.simpleName
    }

    fun getCountryList(): ArrayList<Country> {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        val countries = java.util.ArrayList<Country>()

        // Grouping by country_code gives one row per country code, in ascending code order; each
        // row stands for one country.
        val countryList = SQLite.select()
            .from(States::class.java)
            .groupBy(States_Table.country_code)
            .orderBy(States_Table.country_code.asc())
            .queryList(FlowManager.getDatabaseForTable(ShipperDetails::class.java)!!)

        for (country in countryList) {
            // The country value must be non-null here, or the !! throws a NullPointerException.
            val countryObj = Country(country.country!!)
            // A second query for each country fetches its states by matching country_code to that
            // row's country value, sorted by state name.
            val states = SQLite.select()
                .from(States::class.java)
                .where(States_Table.country_code.eq(country.country))
                .orderBy(States_Table.state_name.asc())
                .queryList(FlowManager.getDatabaseForTable(ShipperDetails::class.java)!!)
            for (state in states) {
                // Null or empty state names are dropped, but the country is still added even if
                // its list ends up empty.
                if (state.getStateName().isNotNullOrEmpty()) {
                    countryObj.states.add(state.getStateName())
                }
            }
            countries.add(countryObj)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return countries
    }

    fun hasStateList() : Boolean {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // True when the table has at least one row; an empty table gives false.
        val existed = SQLite.select()
            .from(States::class.java)
            .longValue(FlowManager.getDatabaseForTable(ShipperDetails::class.java)!!) > 0

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        return existed
    }

    fun updateList(stateList: JSONArray) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        val len = stateList.length()

        for (i in 0 until len) {
            // Each element is turned into a string and reparsed, so any element that is not a JSON
            // object makes JSONObject throw a JSONException and stops the loop. Rows saved before
            // that point stay saved.
            val jsonObj = JSONObject(stateList[i].toString())
            // Gson maps the object's keys onto the States fields; an empty array saves nothing.
            val state = Gson().fromJson(jsonObj.toString(), States::class.java)
            state.save()
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    fun updateList(stateList: ArrayList<JSONObject>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        for (stateObj in stateList) {
            val state = States()
            // Each object must contain both "key" and "value", or getString throws a
            // JSONException. The key becomes the country and the value becomes the state name.
            state.country = stateObj.getString("key")
            state.setStateName(stateObj.getString("value"))
            state.save()
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Holds a country name and its state names in the order the query returned them; toString
     * returns just the name.
     */
    class Country {
        var country = ""
        var states: ArrayList<String>
        constructor() {
            states = ArrayList()
        }

        constructor(country: String) : this() {
            this.country = country
        }

        override fun toString(): String {
            return country
        }
    }

    /**
     * Holds a state name and a list of city names; both constructors start with an empty list.
     */
    class State {
        var state = ""
        var cities: ArrayList<String>

        constructor() {
            cities = ArrayList()
        }

        constructor(state: String) : this() {
            this.state = state
        }
    }
}
