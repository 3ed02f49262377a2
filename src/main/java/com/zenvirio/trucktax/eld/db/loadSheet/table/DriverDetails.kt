/*
 * Maps one driver record to a row in the loadSheet database, with its login, name parts, company,
 * active flag and modification time. driverId is the primary key, so saving a record that reuses
 * an id targets the same row.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet

@Table(database = loadSheet::class)
open class DriverDetails : BaseModel() {
    @Column
    @PrimaryKey
    var driverId: Long = 0

    @Column
    var driverLogin = ""

    @Column
    var firstName = ""

    @Column
    var lastName = ""

    @Column
    var hosEmailMandatory = ""

    @Column
    var companyId: Long = 0

    @Column
    var active: Boolean = false

    @Column
    var modifiedAt: Long = 0

    fun isActive(): Boolean = active

    /**
     * Adds a space and the last name only when the last name is non-empty. For example, "Ann" and
     * "Lee" give "Ann Lee", while "Ann" and "" give "Ann" with no trailing space.
     */
    val fullName: String
        get() = firstName+if (lastName.isNotEmpty()) " $lastName" else ""

    override fun toString(): String {
        return "DriverDetails(driverId=$driverId, driverLogin='$driverLogin', firstName='$firstName', lastName='$lastName', hosEmailMandatory='$hosEmailMandatory', companyId=$companyId, active=$active)"
    }
}
