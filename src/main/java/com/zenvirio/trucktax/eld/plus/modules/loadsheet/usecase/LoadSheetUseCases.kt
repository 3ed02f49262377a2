/*
 * Bundles the add and get load-sheet use cases into one value.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase

data class LoadSheetUseCases(
    val addLoadSheet: AddLoadSheet,
    val getLoadSheet: GetLoadSheet
)
