/*
 * Holds one rule's settings as mutable properties with defaults, and lists those properties
 * through Java reflection over the class's own declared fields. getFields does the filtering, and
 * getFieldByName and getFieldNames both call it, so any change to its filter changes what they
 * find and return. The is-prefixed methods return the three Boolean properties directly.
 */
package com.zenvirio.trucktax.violation.form

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.Calendar

class RuleForm() {

    var  countryId:Int = 0
    var ruleId:String = ""
    var ruleDesc:String = ""
    var agriculture: Boolean = false
    var sameDayReturn: Boolean = false
    var weekDays: Int = 0
    var weekHours: Long = 0
    var dayStart: Long = 0
    var restartCycleHours: Long = 0
    var dutyHours: Long = 0
    var drivingHours: Long = 0
    var continuousDutyDays: Long = 0
    var continuousDrivingHours: Long = 0
    var continuousDutyDaysBreak: Long = 0
    var excemptDistance:Int = 0
    var odndHours: Long = 0
    var offDutyHours: Long = 0
    var adverseDrivingHours: Long = 0
    var excemptContinuousHours : Long = 0
    var weekMidContinuousHours: Long = 0
    var weekMinBreakHoursForContinuousHours: Long = 0
    var minimumBreakHours: Long = 0
    var expDrivingHours: Long = 0
    var expDrivingAllowedDays: Long = 0
    var drivingRadius: Long = 0
    var ruleTwoDaysMaxDutyHours: Long = 0
    var ruleTwoDaysMinOffDutyHours: Long = 0
    var ruleMaxDutyTimeFromDayStart: Long = 0
    var createdBy: String = "Admin"
    var modifiedBy: String = "Admin"
    /**
     * Both timestamps come from separate Calendar calls at construction, so they may differ by a
     * millisecond.
     */
    var createdAt: Long = Calendar.getInstance().timeInMillis
    var modifiedAt: Long = Calendar.getInstance().timeInMillis
    var activeFlag: Boolean = true

    /**
     * Kotlin names this property's generated getter getSameDayReturn, so this adds an is-prefixed
     * accessor alongside it.
     */
    fun isSameDayReturn(): Boolean {
        return sameDayReturn
    }

    fun isAgriculture(): Boolean {
        return agriculture
    }

    fun isActiveFlag(): Boolean {
        return activeFlag
    }

    /**
     * Kotlin keeps each var here in a private backing field (modifiers 2), which passes the
     * filter, while a private static field (2 + 8 = 10) would be skipped. The JVM promises no
     * order for declaredFields.
     */
    fun getFields(): List<Field> {
        var fields: MutableList<Field> = ArrayList<Field>()
        for (field in this::class.java.declaredFields) {
            // keep only plain fields: no modifiers beyond public/private
            if (field.modifiers > Modifier.PRIVATE) continue
            fields.add(field)
        }
        return fields
    }

    /**
     * Returns null when no field kept by getFields has that name.
     */
    fun getFieldByName(fieldName: String): Field? {
        var fields: List<Field>? = getFields()
        for (field in fields ?: emptyList()) {
            if (field.name == fieldName) {
                return field
            }
        }
        return null
    }

    fun getFieldNames(): List<String>? {
        var fields: MutableList<String> = ArrayList<String>()
        for (field in getFields()) {
            fields.add(field.name)
        }
        return fields
    }



}
