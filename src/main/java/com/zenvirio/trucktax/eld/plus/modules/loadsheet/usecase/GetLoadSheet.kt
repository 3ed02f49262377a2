/*
 * Looks up one load sheet through the repository by its id and a user id, passing back the
 * repository's nullable result unchanged.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository

class GetLoadSheet(private val loadSheetRepository: LoadSheetRepository) {

    suspend operator fun invoke(id: Int,userId: Long): LoadSheet?{
        return loadSheetRepository.getLoadSheet(id,userId)
    }
}
