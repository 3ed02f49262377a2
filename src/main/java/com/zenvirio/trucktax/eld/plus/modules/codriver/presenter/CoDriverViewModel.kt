/*
 * Backs the co-driver screen with three LiveData streams: the stored drivers, whether a current
 * co-driver exists, and the auto-remove preference. Creating the ViewModel loads all three.
 * `addCoDriver` updates local state and then refreshes the streams. Local reads and writes go
 * through the driver and co-driver repositories, and the preference goes through shared
 * preferences.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvirio.trucktax.eld.plus.framework.repository.SharedPreferenceRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.DriverRepository
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CoDriverViewModel @Inject constructor(
    private var remoteCoDriverRepository: RemoteCoDriverRepository,
    private var coDriverRepository: CoDriverRepository,
    private var driverRepository: DriverRepository,
    private var sharedPreferenceRepository: SharedPreferenceRepository
) : ViewModel() {

    private var _list = MutableLiveData<List<Driver>>()
    val list: LiveData<List<Driver>> get() = _list
    /**
     * True when the repository reports a current co-driver. The UI reads it to show the remove
     * action.
     */
    private var _isRemoveVisible = MutableLiveData<Boolean>()
    val isRemoveVisible:LiveData<Boolean> get() = _isRemoveVisible
    private var _isAutoRemove = MutableLiveData<Boolean>()
    val isAutoRemove:LiveData<Boolean> get() = _isAutoRemove

    /**
     * `loadDrivers` and `loadCoDriver` each start their own coroutine. The preference is read
     * right here, without waiting for them.
     */
    init {
        loadDrivers()
        loadCoDriver()
        _isAutoRemove.postValue(sharedPreferenceRepository.isAutoRemove())
    }
    fun saveIsAutoRemove(isAutoRemove: Boolean){
        sharedPreferenceRepository.saveIsAutoRemove(isAutoRemove)
        // Posts the value read back from storage, not the argument, so the LiveData matches what
        // was saved.
        _isAutoRemove.postValue(sharedPreferenceRepository.isAutoRemove())
    }

    private fun loadDrivers() = viewModelScope.launch {
        _list.postValue(driverRepository.getAlldrivers())
    }
    private fun loadCoDriver() = viewModelScope.launch {
        _isRemoveVisible.postValue(driverRepository.getCodriver()!=null)
    }

    fun addCoDriver(
        driver: Driver,
        companyId: Long,
        userId: Long,
        reloadList: Boolean
    )= viewModelScope.launch {
        // Clears every selection first, so only the newly added driver ends up selected.
        driverRepository.unselectAll()
        // A driver whose `userId` is 0 is not stored locally. A co-driver record is still written
        // for it below, with user id 0.
        if (driver.userId != 0) {
            driver.isSelected = true
            driverRepository.addDriver(driver)
        }

        // Close the previous co-driver selection before recording the new one
        val lastSelection=coDriverRepository.getLastSelection(userId = userId.toInt())
        // With no earlier selection for this user, there is nothing to close.
        lastSelection?.let {
            val endDate = System.currentTimeMillis()
            // `toInt` keeps only the low 32 bits of `companyId`, `userId` and `codriverid`.
            coDriverRepository.updateEndDate(companyId = companyId.toInt(), userId = userId.toInt(), primaryId = lastSelection.codriverid.toLong(), endDate = endDate)
        }

        // Stamps three positions with the current time, and passes zeros for the rest.
        val coDriver = CoDriver(
            driver.userId,
            companyId.toInt(),
            userId.toInt(),
            System.currentTimeMillis(),
            System.currentTimeMillis(),
            0L,
            0,
            0,
            0L,
            System.currentTimeMillis()
        )
        coDriverRepository.addCoDriver(coDriver)

        // Refreshes the co-driver flag after every add. The driver list is reloaded only when
        // `reloadList` is true.
        loadCoDriver()
        if (reloadList){
            loadDrivers()
        }
    }


}
