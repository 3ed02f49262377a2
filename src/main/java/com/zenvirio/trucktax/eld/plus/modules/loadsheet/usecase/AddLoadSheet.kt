/*
 * Wraps the repository's add call as a suspend use case, so a caller saves a load sheet by
 * invoking this object.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository

class AddLoadSheet (private val loadSheetRepository: LoadSheetRepository){

    suspend operator fun invoke(loadSheet: LoadSheet){
        loadSheetRepository.addLoadSheet(loadSheet)
    }
}
