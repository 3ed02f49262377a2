/*
 * Backs a trailer-entry screen: on creation it loads country codes and the "USA" state list into
 * LiveData, and saveTrailer sends a trailer to the remote fleet service before storing it locally.
 * All work runs in a scope on the IO dispatcher, so every result reaches observers through
 * postValue. A save first unselects each local "Trailer" record, then updateFleet decides success,
 * sets the server id and writes the local copy; observers learn the outcome from saved, id and
 * id_.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RemoteTractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.StateRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase.TractorTrailerUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AddTrailerViewModel @Inject constructor(
    private val useCases: TractorTrailerUseCases,
    private var tractorTrailerRepository: TractorTrailerRepository,
    var remoteTractorTrailerRepository: RemoteTractorTrailerRepository,
    private var stateRepository: StateRepository,
) : ViewModel() {
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    val saved = MutableLiveData<Boolean>()
    val id = MutableLiveData<Long>()
    /**
     * id_ carries whatever addTractorTrailer returns, while id carries the trailer's id after the
     * server step.
     */
    val id_ = MutableLiveData<Long>()
    val currentTrailer = MutableLiveData<TractorTrailer>()

    private val _countries = MutableLiveData<List<String>>()
    val countries: LiveData<List<String>>
        get() = _countries

    private val _states = MutableLiveData<List<StatesEntity>>()
    val states: LiveData<List<StatesEntity>>
        get() = _states

    /**
     * Both loads launch independently, so countries and states may arrive in either order.
     */
    init {
        getCountry()
        getStates("USA")
    }

    fun saveTrailer(tractorTrailer: TractorTrailer) {
        coroutineScope.launch {
            // Runs before the remote call, so records are unselected even when the save later
            // fails.
            tractorTrailerRepository.unselectAll("Trailer")
            updateFleet(tractorTrailer)
        }
    }

    fun getStates(country: String) = coroutineScope.launch {
        _states.postValue(stateRepository.getStatesByCountryCode(country))
    }

    fun getCountry() = coroutineScope.launch {
        _countries.postValue(stateRepository.getCountryCodes())
    }

    suspend fun searchTrailerbyVIN(vin: String): TractorTrailer?{
       return tractorTrailerRepository.getTractorTrailerByVIN(vin)
    }

    private suspend fun updateFleet(tractorTrailer: TractorTrailer?) {
        if (tractorTrailer == null) return
        Logger().log("updateFleet:: ${tractorTrailer.countryCode}")
        try {
            val res = remoteTractorTrailerRepository.fleetInfoActions(tractorTrailer)
            val response = if (res.isSuccessful == true) {
                // A successful response whose body or success flag is null throws here and lands
                // in the catch block, which posts false.
                res.body()?.success!!
            } else {
                false
            }
            if (!response) {
                saved.postValue(false)
                return
            }
            // Example: if the server returns data.id 42, the trailer's id becomes 42L; with no id
            // in the body the trailer keeps its current id.
            val newId = res.body()?.data?.id?.toLong() ?: tractorTrailer.id
            tractorTrailer.id = newId
            // The local insert happens only after the remote call has reported success.
            id_.postValue(tractorTrailerRepository.addTractorTrailer(tractorTrailer))
            id.postValue(tractorTrailer.id)
            saved.postValue(true)
        } catch (e: Exception) {
            Logger().log("updateFleet:: Exception: ${e.message}")
            saved.postValue(false)
        }
    }

}
