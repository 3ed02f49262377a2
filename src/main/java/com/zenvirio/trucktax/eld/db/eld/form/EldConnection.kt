/*
 * Holds connection settings for one user: user id, ssid, fleet tractor/trailer and device type.
 * They are built either from explicit values or from a stored EldSetup row. Both secondary
 * constructors resolve the fleet id through the app's tractor-trailer DAO. When no tractor-trailer
 * matches, they fall back to a placeholder built from an entity whose ids are both 0.
 */
package com.zenvirio.trucktax.eld.db.eld.form

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.db.eld.table.EldSetup
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity

class EldConnection(val appController: AppController) {
    var id: Long = 0
    var userId : Long = 0
    var ssid : String = ""
    /**
     * Starts as the zero-id placeholder, so fleetId is non-null after any constructor even though
     * the type allows null.
     */
    var fleetId : TractorTrailer? = TractorTrailerEntity(id = 0, id_ = 0).toTractorTrailer()
    var deviceType : String = ""
    constructor(appController: AppController,
                userId : Long,
                ssid : String,
                fleetId : Long,
                deviceType : String) : this(appController) {
        this.userId = userId
        this.ssid = ssid
        this.fleetId = appController.tractorTrailerDao.getTractorTrailerById(fleetId)?.toTractorTrailer()
            ?: TractorTrailerEntity(id = 0, id_ = 0).toTractorTrailer()
        this.deviceType = deviceType
    }
    /**
     * id is never set here or in the other secondary constructor, so it stays 0.
     */
    constructor (appController: AppController,eldSetup: EldSetup?) : this(appController) {
        this.userId = eldSetup?.userId ?: 0
        this.ssid = eldSetup?.ssid ?: ""

        // A null setup looks up fleet id 0; if no row matches, the same zero-id placeholder is
        // used.
        this.fleetId = appController.tractorTrailerDao.getTractorTrailerById(eldSetup?.fleetId ?: 0)?.toTractorTrailer()
            ?: TractorTrailerEntity(id = 0, id_ = 0).toTractorTrailer()
        this.deviceType = eldSetup?.deviceType ?: ""
    }
}
