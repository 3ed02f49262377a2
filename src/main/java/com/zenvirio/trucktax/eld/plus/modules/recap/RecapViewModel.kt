/*
 * Keeps the recap rows for the screen. loadRecapList fetches them from RecapRepository inside
 * viewModelScope and publishes them through a private MutableLiveData that is exposed read-only as
 * list.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.plus.modules.recap.data.Recap
import com.zenvirio.trucktax.eld.plus.modules.recap.repository.RecapRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecapViewModel @Inject constructor(
    private val recapRepository: RecapRepository,
) : ViewModel() {

    private val _list = MutableLiveData<ArrayList<Recap>>()
    val list: LiveData<ArrayList<Recap>> get() = _list

    fun loadRecapList(appController: AppController): Job = viewModelScope.launch {
        // postValue can be called from any thread and delivers the value to observers on the main
        // thread; if several posts land before delivery, only the last one reaches them.
        _list.postValue(recapRepository.addRecapHrsList(appController))
    }
}
