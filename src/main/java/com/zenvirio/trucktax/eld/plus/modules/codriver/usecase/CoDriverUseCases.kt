/*
 * Groups the co-driver use cases for injection as one value.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.usecase

data class CoDriverUseCases(
    val addCoDriver: AddCoDriver,
)
