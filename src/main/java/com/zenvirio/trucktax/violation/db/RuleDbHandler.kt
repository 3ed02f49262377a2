/*
 * Saves and reads Rule rows in the rules SQLite database. updateRuleDetails turns server JSON into
 * a Rule and saves it. The query methods read rows by id, by country, or by latest modification.
 * setRule keeps the chosen Rule in a companion field shared by every instance and builds a driver
 * rule object for its country.
 */
package com.zenvirio.trucktax.violation.db

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.SQLite
import com.google.gson.Gson
import com.zenvirio.eld.violation.DriverRuleCANADA
import com.zenvirio.eld.violation.DriverRuleUtil
import com.zenvirio.trucktax.violation.common.ConfigData
import org.json.JSONObject

class RuleDbHandler {
    private val className = "RuleDbHandler"

    companion object {
        var rule: Rule? = null
    }

    fun updateRuleDetails(ruleJson: JSONObject) {
        try {
            val gson = Gson()
            // the server sends this flag as a boolean, the model stores it as a number
            val excemptContinuousHoursFlag: Boolean = ruleJson.getBoolean("excemptContinuousHours")
            // If the key is missing or not a boolean, getBoolean throws and the catch skips the
            // save, so nothing is stored.
            ruleJson.put("excemptContinuousHours", if (excemptContinuousHoursFlag) 1L else 0L)
            val saveRule = gson.fromJson(ruleJson.toString(), Rule::class.java)
            saveRule.save()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The static rule is set before the country check, so passing null clears it. Any country
     * other than 1 or 2 returns null.
     */
    fun setRule(rule: Rule?): Any? {
        RuleDbHandler.rule = rule
        if(rule !=null) {
            if (rule.countryId == 1) {
                return DriverRuleUtil.getDriverRuleData(rule.ruleId)
            }else if(rule.countryId==2){
                // Built from weekDays alone plus fixed arguments; no other Rule field is passed.
                return DriverRuleCANADA(rule.weekDays,"",0,true)
            }
        }
        return null
    }
    fun getRuleById(_ruleId: String): Rule? {
        return SQLite
                .select()
                .from(Rule::class)
                .where(Rule_Table.ruleId.`is`(_ruleId))
                .querySingle(FlowManager.getDatabaseForTable(Rule::class.java))
    }

    fun hasRules(): Boolean {
        // Loads every row only to test whether the count is above zero.
        return (SQLite.select().from(Rule::class).queryList(FlowManager.getDatabaseForTable(Rule::class.java))).size > 0
    }

    /**
     * Returns a new list that is empty when the country has no rows. ruleId is a String, so the
     * sort is lexical: "10" comes before "9".
     */
    fun getRuleList(countryId: Int): ArrayList<Rule> {
        Log.i(ConfigData.LOG_TAG, "Entering $className - getRuleList")
        val log = ArrayList<Rule>()
        val ruleList: List<Rule> = SQLite
                .select()
                .from(Rule::class)
                .where(Rule_Table.countryId.`is`(countryId))
                .orderBy(Rule_Table.ruleId)
                .queryList(FlowManager.getDatabaseForTable(Rule::class.java))
        if (ruleList.isNotEmpty()) {
            log.addAll(ruleList)
        }
        Log.i(ConfigData.LOG_TAG, "Exiting $className - getRuleList")
        return log
    }

    /**
     * The row with the greatest modifiedAt, or null when the table is empty.
     */
    val latestModifiedAt: Rule?
        get() = SQLite
            .select()
            .from(Rule::class)
            .orderBy(Rule_Table.modifiedAt.desc())
            .limit(1)
            .querySingle(FlowManager.getDatabaseForTable(Rule::class.java))
}
