/*
 * Holds identifiers that a write reply may send back, such as an id, a load sheet id or a hardware
 * id; any key absent from the reply stays null.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("primaryId")
    var primaryId: Int? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("seqNo")
    var seqNo: String? = null,

    @SerializedName("loadSheetId")
    var loadSheetId: Int? = null,

    @SerializedName("hardwareId")
    var hardwareId: Int? = null


)
