/*
 * Adds a tractor-trailer by delegating to the repository and returns the Long that
 * addTractorTrailer gives back.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository

class AddTractorTrailer(private val repository: TractorTrailerRepository) {
    /**
     * Because invoke is an operator, callers can call an instance as if it were a function.
     */
    suspend operator fun invoke(tractorTrailer: TractorTrailer): Long {
        return repository.addTractorTrailer(tractorTrailer)
    }
}
