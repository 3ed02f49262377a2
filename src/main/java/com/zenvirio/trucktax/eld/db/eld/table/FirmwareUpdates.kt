/*
 * Keeps a firmware-update row in the Eld database for an ssid. The row holds a timestamp, a skip
 * count and a firmware version stored as a number. The four-argument constructor fills every
 * column except id, which stays 0 for the autoincrement key.
 */
package com.zenvirio.trucktax.eld.db.eld.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.eld.Eld

@Table(database = Eld::class)
class FirmwareUpdates(): BaseModel() {
    @PrimaryKey(autoincrement = true) var id: Long = 0
    @Column var ssid: String = ""
    @Column var timestamp: Long = 0
    @Column var skipCount: Int = 0
    @Column var firmwareVersion: Long = 0

    constructor(ssid: String, timestamp: Long, skipCount: Int, firmwareVersion: Long) : this() {
        this.ssid = ssid
        this.timestamp = timestamp
        this.skipCount = skipCount
        this.firmwareVersion = firmwareVersion
    }

    override fun toString(): String {
        return "FirmwareUpdates(id=$id, ssid='$ssid', timestamp=$timestamp, skipCount=$skipCount, firmwareVersion=$firmwareVersion)"
    }
}
