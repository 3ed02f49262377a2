/*
 * Turns a textual rule id into a newly built rule object from the US, state, special-case or
 * Canada rule classes, all returned as DriverRuleUS. The single lookup matches the id exactly
 * against a fixed table, picks the class and its constructor arguments, and then stamps the id
 * onto the result. Nothing is cached or shared between calls, so each call returns a new instance
 * that the caller owns. Ids not in the table never fail; they fall back to a default Canada or US
 * rule.
 */
package com.zenvirio.eld.violation

import com.zenvirio.eld.violation.rules.us.DriverRuleUS
import com.zenvirio.eld.violation.rules.us.airmiles100.DriverRuleUS100
import com.zenvirio.eld.violation.rules.us.airmiles150.DriverRuleUS150
import com.zenvirio.eld.violation.rules.us.az.DriverRuleUSAZ
import com.zenvirio.eld.violation.rules.us.ca.DriverRuleUSCA
import com.zenvirio.eld.violation.rules.us.cm.DriverRuleUSCM
import com.zenvirio.eld.violation.rules.us.co.DriverRuleUSCO
import com.zenvirio.eld.violation.rules.us.fl.DriverRuleUSFL
import com.zenvirio.eld.violation.rules.us.ga.DriverRuleUSGA
import com.zenvirio.eld.violation.rules.us.gw.DriverRuleUSGW
import com.zenvirio.eld.violation.rules.us.il.DriverRuleUSIL
import com.zenvirio.eld.violation.rules.us.`in`.DriverRuleUSIN
import com.zenvirio.eld.violation.rules.us.ma.DriverRuleUSMA
import com.zenvirio.eld.violation.rules.us.mi.DriverRuleUSMI
import com.zenvirio.eld.violation.rules.us.mn.DriverRuleUSMN
import com.zenvirio.eld.violation.rules.us.mo.DriverRuleUSMO
import com.zenvirio.eld.violation.rules.us.nc.DriverRuleUSNC
import com.zenvirio.eld.violation.rules.us.nj.DriverRuleUSNJ
import com.zenvirio.eld.violation.rules.us.ny.DriverRuleUSNY
import com.zenvirio.eld.violation.rules.us.oh.DriverRuleUSOH
import com.zenvirio.eld.violation.rules.us.oilrig.DriverRuleUSOilRig
import com.zenvirio.eld.violation.rules.us.or.DriverRuleUSOR
import com.zenvirio.eld.violation.rules.us.pa.DriverRuleUSPA
import com.zenvirio.eld.violation.rules.us.sc.DriverRuleUSSC
import com.zenvirio.eld.violation.rules.us.tx.DriverRuleUSTX
import com.zenvirio.eld.violation.rules.us.va.DriverRuleUSVA
import com.zenvirio.eld.violation.rules.us.wa.DriverRuleUSWA
import com.zenvirio.eld.violation.rules.us.wi.DriverRuleUSWI

/**
 * Stateless holder for the lookup; it keeps no fields, so calls cannot affect one another.
 */
object DriverRuleUtil {

    /**
     * Null and unknown ids are accepted and mapped to defaults rather than rejected. Null matches
     * no literal and reaches else, where the safe call makes startsWith yield null, which is not
     * true, so null gives DriverRuleUS(1). Any other unmatched id starting with "CA", such as
     * "CA-X", gives DriverRuleCANADA(7, "South", 0L, false), and everything else gives
     * DriverRuleUS(1).
     */
    fun getDriverRuleData(ruleId: String?): DriverRuleUS {
        // Typed as DriverRuleUS so every branch, including the DriverRuleCANADA ones, can assign
        // to it; each branch assigns exactly once, so it is always set after the when.
        var result: DriverRuleUS
        // Matching is exact and case-sensitive, so "mi-pp-7" lands in else. A trailing -7 or -8
        // becomes the second constructor argument, and a PP segment gives first argument 1 while
        // PS gives 2, so "MI-PS-8" builds DriverRuleUSMI(2, 8). For Canada ids the trailing 7 or
        // 14 is the first argument, N or S picks "North" or "South", and T sets the last flag
        // true, so "CA-N-T-14" builds DriverRuleCANADA(14, "North", 0L, true). "CA-7" and
        // "CA-S-S-7" build identical objects, and 0L is passed in every Canada branch.
        when(ruleId) {
            "US-7" ->
                result = DriverRuleUS(1)
            "US-8" ->
                result = DriverRuleUS(2)
            "PS-7" ->
                result = DriverRuleUS(3)
            "PS-8" ->
                result = DriverRuleUS(4)
            "AZ-7" ->
                result = DriverRuleUSAZ(1, 7)
            "AZ-8" ->
                result = DriverRuleUSAZ(1, 8)
            "WA-7" ->
                result = DriverRuleUSWA(1, 7)
            "WA-8" ->
                result = DriverRuleUSWA(1, 8)
            "IL-7" ->
                result = DriverRuleUSIL(1, 7)
            "IL-8" ->
                result = DriverRuleUSIL(1, 8)
            "SC-7" ->
                result = DriverRuleUSSC(1, 7)
            "SC-8" ->
                result = DriverRuleUSSC(1, 8)
            "CM-7" ->
                result = DriverRuleUSCM(1, 7)
            "CM-8" ->
                result = DriverRuleUSCM(1, 8)
            "CO-7" ->
                result = DriverRuleUSCO(1, 7)
            "CO-8" ->
                result = DriverRuleUSCO(1, 8)
            "OR-7" ->
                result = DriverRuleUSOR(1, 7)
            "OR-8" ->
                result = DriverRuleUSOR(1, 8)
            "MA-PP-7" ->
                result = DriverRuleUSMA(1, 7)
            "MA-PP-8" ->
                result = DriverRuleUSMA(1, 8)
            "MA-PS-7" ->
                result = DriverRuleUSMA(2, 7)
            "MA-PS-8" ->
                result = DriverRuleUSMA(2, 8)
            "GA-PP-7" ->
                result = DriverRuleUSGA(1, 7)
            "GA-PP-8" ->
                result = DriverRuleUSGA(1, 8)
            "GA-PS-7" ->
                result = DriverRuleUSGA(2, 7)
            "GA-PS-8" ->
                result = DriverRuleUSGA(2, 8)
            "MI-PP-7" ->
                result = DriverRuleUSMI(1, 7)
            "MI-PP-8" ->
                result = DriverRuleUSMI(1, 8)
            "MI-PS-7" ->
                result = DriverRuleUSMI(2, 7)
            "MI-PS-8" ->
                result = DriverRuleUSMI(2, 8)
            "MN-PP-7" ->
                result = DriverRuleUSMN(1, 7)
            "MN-PP-8" ->
                result = DriverRuleUSMN(1, 8)
            "MN-PS-7" ->
                result = DriverRuleUSMN(2, 7)
            "MN-PS-8" ->
                result = DriverRuleUSMN(2, 8)
            "CIA" ->
                result = DriverRuleUSCA(1)
            "CPR" ->
                result = DriverRuleUSCA(2)
            "CPA" ->
                result = DriverRuleUSCA(3)
            "CSF" ->
                result = DriverRuleUSCA(4)
            "CA-7" ->
                result = DriverRuleCANADA(7, "South", 0L, false)
            "CA-14" ->
                result = DriverRuleCANADA(14, "South", 0L, false)
            "CA-N-S-7" ->
                result = DriverRuleCANADA(7, "North", 0L, false)
            "CA-N-T-7" ->
                result = DriverRuleCANADA(7, "North", 0L, true)
            "CA-S-S-7" ->
                result = DriverRuleCANADA(7, "South", 0L, false)
            "CA-S-T-7" ->
                result = DriverRuleCANADA(7, "South", 0L, true)
            "CA-N-S-14" ->
                result = DriverRuleCANADA(14, "North", 0L, false)
            "CA-N-T-14" ->
                result = DriverRuleCANADA(14, "North", 0L, true)
            "CA-S-S-14" ->
                result = DriverRuleCANADA(14, "South", 0L, false)
            "CA-S-T-14" ->
                result = DriverRuleCANADA(14, "South", 0L, true)
            "TIA" ->
                result = DriverRuleUSTX(1)
            "FLI-7" ->
                result = DriverRuleUSFL(1, 7)
            "FLI-8" ->
                result = DriverRuleUSFL(1, 8)
            "OilRig" ->
                result = DriverRuleUSOilRig(1)
            "100AirMiles" ->
                result = DriverRuleUS100(1)
            "150AirMiles" ->
                result = DriverRuleUS150(1)
            "MO-PP-7" ->
                result = DriverRuleUSMO(1, 7)
            "MO-PP-8" ->
                result = DriverRuleUSMO(1, 8)
            "MO-PS-7" ->
                result = DriverRuleUSMO(2, 7)
            "MO-PS-8" ->
                result = DriverRuleUSMO(2, 8)
            "GroundWater-7" ->
                result = DriverRuleUSGW(1, 7)
            "GroundWater-8" ->
                result = DriverRuleUSGW(1, 8)
            "IN-PP-7" ->
                result = DriverRuleUSIN(1, 7)
            "IN-PP-8" ->
                result = DriverRuleUSIN(1, 8)
            "IN-PS-7" ->
                result = DriverRuleUSIN(2, 7)
            "IN-PS-8" ->
                result = DriverRuleUSIN(2, 8)
            "OH-PP-7" ->
                result = DriverRuleUSOH(1, 7)
            "OH-PP-8" ->
                result = DriverRuleUSOH(1, 8)
            "OH-PS-7" ->
                result = DriverRuleUSOH(2, 7)
            "OH-PS-8" ->
                result = DriverRuleUSOH(2, 8)
            "NJ-PP-7" ->
                result = DriverRuleUSNJ(1, 7)
            "NJ-PP-8" ->
                result = DriverRuleUSNJ(1, 8)
            "NJ-PS-7" ->
                result = DriverRuleUSNJ(2, 7)
            "NJ-PS-8" ->
                result = DriverRuleUSNJ(2, 8)
            "NC-7" ->
                result = DriverRuleUSNC(1, 7)
            "NC-8" ->
                result = DriverRuleUSNC(1, 8)
            "PA-7" ->
                result = DriverRuleUSPA(1, 7)
            "PA-8" ->
                result = DriverRuleUSPA(1, 8)
            "NY-7" ->
                result = DriverRuleUSNY(1, 7)
            "NY-8" ->
                result = DriverRuleUSNY(1, 8)
            "WI-7" ->
                result = DriverRuleUSWI(1, 7)
            "WI-8" ->
                result = DriverRuleUSWI(1, 8)
            "VA-7" ->
                result = DriverRuleUSVA(1, 7)
            "VA-8" ->
                result = DriverRuleUSVA(1, 8)
            else ->
                result = if (ruleId?.startsWith("CA") == true) DriverRuleCANADA(7, "South", 0L, false) else DriverRuleUS(1)
        }
        // Replaces whatever ruleID the constructor set with the exact input, so a fallback object
        // still reports the id it was asked for. For example, "XYZ" yields a DriverRuleUS(1) whose
        // ruleID is "XYZ".
        if (ruleId != null)
            // When ruleId is null, the constructor's own ruleID is left in place.
            result.ruleID = ruleId
        return result
    }
}
