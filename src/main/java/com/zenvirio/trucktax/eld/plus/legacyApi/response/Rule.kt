/*
 * Holds one rule record from a legacy API response, filled in by Gson, which matches each JSON key
 * to a property through its @SerializedName annotation. Every property is nullable and defaults to
 * null, so any key missing from the JSON leaves that property null. Because every constructor
 * parameter has a default, Kotlin also emits a no-argument constructor, and Gson can use it to
 * build the object. Hour and limit values come in mixed types: some are Int and some are String,
 * so callers must read each one as the type it is declared with. The createdAt and modifiedAt
 * timestamps are Long.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are var, so a parsed rule can be changed in place after Gson fills it. Being a
 * data class, equals, hashCode, copy and toString cover every property listed here, and two rules
 * are equal only when all of them match, nulls included. Properties such as odndHours and
 * expDrivingHours keep the JSON value as text, so any arithmetic on them needs a parse step that
 * handles null first.
 */
data class Rule(@SerializedName("countryId")
                var countryId: Int? = null,
                @SerializedName("ruleId")
                var ruleId: String? = null,
                @SerializedName("ruleDesc")
                var ruleDesc: String? = null,
                @SerializedName("dayMaxDutyHours")
                var dayMaxDutyHours: Int? = null,
                @SerializedName("off")
                var off: Int? = null,
                @SerializedName("dayMaxDrivingHours")
                var dayMaxDrivingHours: Int? = null,
                @SerializedName("odndHours")
                var odndHours: String? = null,
                @SerializedName("dayContinuosDutyHours")
                var dayContinuosDutyHours: Int? = null,
                @SerializedName("minBreak")
                var minBreak: Int? = null,
                @SerializedName("weekDays")
                var weekDays: Int? = null,
                @SerializedName("weekResetHours")
                var weekResetHours: Int? = null,
                @SerializedName("dayResetHours")
                var dayResetHours: Int? = null,
                @SerializedName("adverseDrivingHours")
                var adverseDrivingHours: Int? = null,
                @SerializedName("drivingRadius")
                var drivingRadius: Int? = null,
                @SerializedName("sameDayReturn")
                var sameDayReturn: Boolean? = null,
                @SerializedName("expDrivingAllowedDays")
                var expDrivingAllowedDays: Int? = null,
                @SerializedName("expDrivingHours")
                var expDrivingHours: String? = null,
                @SerializedName("createdAt")
                var createdAt: Long? = null,
                @SerializedName("createdBy")
                var createdBy: String? = null,
                @SerializedName("modifiedAt")
                var modifiedAt: Long? = null,
                @SerializedName("modifiedBy")
                var modifiedBy: String? = null,
                @SerializedName("activeFlag")
                var activeFlag: Boolean? = null,
                @SerializedName("weekMidContinuousHours")
                var weekMidContinuousHours: String? = null,
                @SerializedName("ruleMaxDutyTimeFromDaystart")
                var ruleMaxDutyTimeFromDaystart: String? = null,
                @SerializedName("ruleTwodaysMaxDutyHours")
                var ruleTwodaysMaxDutyHours: String? = null,
                @SerializedName("ruleTwodaysMinOffdutyHours")
                var ruleTwodaysMinOffdutyHours: String? = null,
                @SerializedName("weekMinBreakhoursForContinuousHours")
                var weekMinBreakhoursForContinuousHours: String? = null,
                @SerializedName("continuousDutyDays")
                var continuousDutyDays: Int? = null,
                @SerializedName("continuousDutyDaysBreak")
                var continuousDutyDaysBreak: String? = null,
                @SerializedName("excemptDistance")
                var excemptDistance: Int? = null,
                @SerializedName("excemptContinuousHours")
                var excemptContinuousHours: Boolean? = null,
                @SerializedName("isAgricultural")
                var isAgricultural: Boolean? = null,
                @SerializedName("exceptContinuousHours")
                var exceptContinuousHours: String? = null,
                @SerializedName("stateCode")
                var stateCode: String? = null)
