/*
 * Bundles the tractor-trailer use cases into one data class, so callers can pass them around as a
 * single value.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase

data class TractorTrailerUseCases(val addTractorTrailer: AddTractorTrailer)
