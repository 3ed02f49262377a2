/*
 * Row model for a load sheet's consignments in the loadSheet database: each annotated field is one
 * column, consignmentId is the auto-incremented key, and the secondary constructor builds an
 * instance that carries only a known id. Every column but active is nullable, so an unset field
 * stays null rather than taking a default.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet

/**
 * One consignment of a load sheet. A row with a photoPath is a photo-only consignment; its other
 * fields stay empty. weightType 1 means kg and 0 means lbs.
 */
@Table(database = loadSheet::class)
class ConsignmentDetails() : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var consignmentId: Long = 0

    @Column
    var companyId: Long? = null

    @Column
    var loadId: Long? = null

    @Column
    var shipperRef: String? = null

    @Column
    var consignmentDate: String? = null

    @Column
    var billOfLading: String? = null

    @Column
    var poNumber: String? = null

    @Column
    var odometer: String? = null

    @Column
    var commodity: String? = null

    @Column
    var packingType: String? = null

    @Column
    var quantity: String? = null

    @Column
    var weightType: Int? = null

    /**
     * Read together with weightType; the number itself carries no unit.
     */
    @Column
    var weight: Double? = null

    @Column
    var deliveryNotes: String? = null

    @Column
    var consigneeName: String? = null

    @Column
    var country: String? = null

    @Column
    var state: String? = null

    @Column
    var city: String? = null

    @Column
    var address: String? = null

    @Column
    var zipCode: String? = null

    @Column
    var createdBy: Long? = null

    @Column
    var createdAt: Long? = null

    @Column
    var modifiedBy: Long? = null

    @Column
    var modifiedAt: Long? = null

    /**
     * Starts false, so a new instance is inactive until set.
     */
    @Column
    var active: Boolean = false

    @Column
    var syncStatus: String? = null

    @Column
    var photoPath: String? = null

    /**
     * A consignment known by its id, e.g. the server's consignmentIdSeq.
     */
    constructor(consignmentId: Long) : this() {
        this.consignmentId = consignmentId
    }

    /**
     * Kotlin names the property's getter getActive(); this adds the isActive() form for Java
     * callers.
     */
    fun isActive(): Boolean = active
}
