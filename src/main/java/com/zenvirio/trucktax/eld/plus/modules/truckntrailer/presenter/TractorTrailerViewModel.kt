/*
 * Holds the state for a tractor/trailer screen: the vehicles of the current type, that type, and
 * whether one of that type is selected. Changing tabs switches the type between Semi and Trailer
 * and reloads both the list and the selection flag. Selecting a vehicle clears and re-marks the
 * selection in the vehicle repository, closes the previous selection record and adds a new one,
 * then reloads. Loads run in viewModelScope and post their results, so observers get updates
 * asynchronously.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvirio.trucktax.eld.bean.enums.VehicleType
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class TractorTrailerViewModel @Inject constructor(
    private val tractorTrailerRepository: TractorTrailerRepository,
    private val selectTractorTrailerRepository: SelectedTractorTrailerRepository
) : ViewModel() {

    private val _list = MutableLiveData<List<TractorTrailer>>()
    val list: LiveData<List<TractorTrailer>> get() = _list

    internal var _type: MutableLiveData<String> = MutableLiveData()
    val type: LiveData<String> get() = _type

    private val _isAddTrailer = MutableLiveData<Boolean>()
    val isAddTrailer: LiveData<Boolean> get() = _isAddTrailer

    private val _existingTrailer = MutableLiveData<TractorTrailer>()
    val existingTrailer: LiveData<TractorTrailer> get() = _existingTrailer

    private val _isOneSelected = MutableLiveData<Boolean>()
    val isOneSelected: LiveData<Boolean> get() = _isOneSelected

    /**
     * The type must be set before both loads, because each load reads _type to pick which vehicles
     * to fetch.
     */
    init {
        _type.value = VehicleType.Semi.name
        _isAddTrailer.value = false
        loadTractorTrailer()
        loadSelectedTractorTrailer()
    }

    fun tabModeChange(type: String) {
        // Any label other than exactly "Power unit" falls through to Trailer.
        _type.value = if (type == "Power unit") {
            VehicleType.Semi.name
        } else {
            VehicleType.Trailer.name
        }
        loadTractorTrailer()
        loadSelectedTractorTrailer()
    }

    fun loadTractorTrailer() = viewModelScope.launch {
        _list.postValue(tractorTrailerRepository.getAllTractorTrailer(_type.value.toString()))
    }

    fun loadSelectedTractorTrailer() = viewModelScope.launch {
        val selectedData = tractorTrailerRepository.getSelectedTractorTrailer(_type.value.toString())
        // True only when the repository returns a non-null selection for the current type.
        _isOneSelected.postValue(selectedData != null)
    }


    /**
     * Lets the screen override the flag directly, without querying the repository.
     */
    fun setIsOneSelected(isSelected: Boolean) {
        _isOneSelected.postValue(isSelected)
    }

    fun selectTractorTrailer(tractorTrailer: TractorTrailer) = viewModelScope.launch {
        // Clears every selection of this vehicle's type before marking this one.
        tractorTrailerRepository.unselectAll(tractorTrailer.vehicleType)
        tractorTrailerRepository.select(tractorTrailer.vehicleType, tractorTrailer.id_.toLong())

        /*                 Select Tractor/Trailer Start               */
        val lastId = selectTractorTrailerRepository.getLastSelection(
            tractorTrailer.userId,
            tractorTrailer.vehicleType
        )
        // If there is no earlier selection record, no end date is written. Otherwise, the last one
        // is closed at the current time.
        lastId?.let {
            selectTractorTrailerRepository.updateEndDate(
                tractorTrailer.userId, tractorTrailer.companyId,
                it.primaryId, System.currentTimeMillis()
            )
        }

        // The current time fills two fields, and the remaining numeric fields start at 0.
        val selectTractorTrailer = SelectTractorTrailer(
            tractorTrailer.id,
            tractorTrailer.companyId.toLong(),
            tractorTrailer.userId.toLong(),
            tractorTrailer.modifiedAt,
            System.currentTimeMillis(),
            0,
            tractorTrailer.vehicleType,
            0,
            0,
            0,
            System.currentTimeMillis()
        )
        selectTractorTrailerRepository.addSelectTractorTrailer(selectTractorTrailer)
        /*                 Select Tractor/Trailer End               */

        loadSelectedTractorTrailer()
        // Each reload launches its own coroutine, so the list and flag refresh only after the
        // writes above have run.
        loadTractorTrailer()
    }

}
