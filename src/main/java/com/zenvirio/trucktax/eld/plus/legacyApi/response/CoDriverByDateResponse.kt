/*
 * Gson model holding a list of CoDriver entries, empty when constructed without arguments.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver

class CoDriverByDateResponse(

    @SerializedName("data")
    var data: List<CoDriver> = arrayListOf()
)
