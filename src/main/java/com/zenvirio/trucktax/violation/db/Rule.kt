/*
 * Gson fills a Rule from server JSON, and the annotations persist it in the rules database.
 * Several SerializedName keys differ from the property names, so the JSON key names each value
 * while the property is what the code reads. Hour and time limits are Long values, and both audit
 * timestamps default to the moment the object is built. The is-prefixed functions just return
 * their matching Boolean properties.
 */
package com.zenvirio.trucktax.violation.db

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * <h1>Rule</h1>
 * <h4>This class holds a driving rule stored in the rules database</h4>
 * This class has attribute and getter,setter method
 */
@Table(database = rules::class)
open class Rule : BaseModel() {
    /**
     * The primary key. RuleDbHandler also uses it to look up a single row and to fetch the US
     * driver rule data.
     */
    @Column
    @PrimaryKey
    @SerializedName("ruleId")
    open var ruleId: String = ""

    @Column
    @SerializedName("ruleDesc")
    open var ruleDesc: String = ""

    @Column
    @SerializedName("countryId")
    open var countryId: Int = 0

    @Column
    @SerializedName("createdBy")
    open var createdBy: String = "Admin"

    @Column
    @SerializedName("modifiedBy")
    open var modifiedBy: String = "Admin"

    /**
     * Rule has a no-argument constructor, so Gson keeps this construction-time value when the JSON
     * has no createdAt key.
     */
    @Column
    @SerializedName("createdAt")
    open var createdAt: Long = Calendar.getInstance().timeInMillis

    @Column
    @SerializedName("modifiedAt")
    open var modifiedAt: Long = Calendar.getInstance().timeInMillis

    @Column
    @SerializedName("activeFlag")
    open var activeFlag: Boolean = true

    /**
     * Filled from the JSON key dayResetHours.
     */
    @Column
    @SerializedName("dayResetHours")
    open var offDutyHours: Long = 0

    /**
     * With no SerializedName, Gson matches this to a JSON key named dayStart.
     */
    @Column
    open var dayStart: Long = 0

    @Column
    @SerializedName("dayMaxDutyHours")
    open var dutyHours: Long = 0

    @Column
    @SerializedName("dayMaxDrivingHours")
    open var drivingHours: Long = 0

    @Column
    @SerializedName("dayMinBreakHours")
    open var minimumBreakHours: Long = 0

    @Column
    @SerializedName("weekResetHours")
    open var restartCycleHours: Long = 0

    @Column
    @SerializedName("weekDays")
    open var weekDays: Int = 0

    @Column
    @SerializedName("weekMaxDutyHours")
    open var weekHours: Long = 0

    /**
     * Stored as a number. updateRuleDetails rewrites the server's boolean to 1 or 0 before Gson
     * parses it, because a raw boolean would not map onto this Long.
     */
    @Column
    @SerializedName("excemptContinuousHours")
    open var excemptContinuousHours: Long = 0

    @Column
    @SerializedName("excemptDistance")
    open var excemptDistance: Int = 0

    @Column
    @SerializedName("sameDayReturn")
    open var sameDayReturn: Boolean = false

    @Column
    @SerializedName("isAgricultural")
    open var agriculture: Boolean = false

    @Column
    @SerializedName("ruleMaxDutyTimeFromDaystart")
    open var ruleMaxDutyTimeFromDayStart: Long = 0

    @Column
    @SerializedName("ruleTwodaysMaxDutyHours")
    open var ruleTwoDaysMaxDutyHours: Long = 0

    @Column
    @SerializedName("ruleTwodaysMinOffdutyHours")
    open var ruleTwoDaysMinOffDutyHours: Long = 0

    @Column
    @SerializedName("continuousDutyDays")
    open var continuousDutyDays: Long = 0

    /**
     * Filled from the JSON key dayContinuosDutyHours, written exactly as it stands.
     */
    @Column
    @SerializedName("dayContinuosDutyHours")
    open var continuousDrivingHours: Long = 0

    @Column
    @SerializedName("continuousDutyDaysBreak")
    open var continuousDutyDaysBreak: Long = 0

    @Column
    @SerializedName("weekMidContinuousHours")
    open var weekMidContinuousHours: Long = 0

    @Column
    @SerializedName("weekMinBreakhoursForContinuousHours")
    open var weekMinBreakHoursForContinuousHours: Long = 0

    @Column
    @SerializedName("adverseDrivingHours")
    open var adverseDrivingHours: Long = 0

    @Column
    @SerializedName("odndHours")
    open var odndHours: Long = 0

    @Column
    @SerializedName("drivingRadius")
    open var drivingRadius: Long = 0

    @Column
    @SerializedName("expDrivingHours")
    open var expDrivingHours: Long = 0

    @Column
    @SerializedName("expDrivingAllowedDays")
    open var expDrivingAllowedDays: Long = 0

    /**
     * Accessor in Java style that returns sameDayReturn unchanged.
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
}
