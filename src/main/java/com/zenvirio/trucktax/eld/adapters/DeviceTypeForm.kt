/*
 * One ELD type row, defaulting to the first ELD_TYPES entry's type and image, unselected.
 */
package com.zenvirio.trucktax.eld.adapters

import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes

class DeviceTypeForm {
    var eldType = Configurations.ELD_TYPES[0][0] as ELDTypes
    var imageId = Configurations.ELD_TYPES[0][1] as Int
    var selected = false
}
