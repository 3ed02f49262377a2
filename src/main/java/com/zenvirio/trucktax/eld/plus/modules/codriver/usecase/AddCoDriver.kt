/*
 * Passes a co-driver straight to the repository's addCoDriver, suspending until that call returns.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.usecase

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository

class AddCoDriver(
    private val coDriverRepository: CoDriverRepository,
) {
    suspend operator fun invoke(coDriver: CoDriver) {
        coDriverRepository.addCoDriver(coDriver)
    }
}
