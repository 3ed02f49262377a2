/*
 * Stores a device setup row in the Eld database, linking an ssid and a device type to a user and a
 * fleet. Neither constructor sets id, so it stays 0. tableView and toString only format the fields
 * for display.
 */
package com.zenvirio.trucktax.eld.db.eld.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.eld.Eld

@Table(database = Eld::class)
class EldSetup() : BaseModel(){
    @PrimaryKey(autoincrement = true) var id: Long = 0
    @Column var ssid: String = ""
    @Column var deviceType: String = ""
    @Column var userId: Long = 0
    @Column var fleetId: Long = 0

    constructor(userId: Long): this() {
        this.userId = userId
    }

    /**
     * Chains through the userId constructor, then fills the other columns.
     */
    constructor(userId: Long, ssid: String, fleetId: Long, deviceType: String): this(userId) {
        this.ssid = ssid
        this.fleetId = fleetId
        this.deviceType = deviceType
    }

    fun tableView() = "$id, $ssid, $deviceType, $fleetId, $userId"

    override fun toString(): String {
        return "EldSetup(id=$id, ssid='$ssid', fleetId=$fleetId, deviceType='$deviceType', userId=$userId)"
    }
}
