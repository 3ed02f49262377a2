/*
 * Runs load sheet use cases in coroutines on the IO dispatcher and reports results through two
 * LiveData fields that the activity observes. Because the work runs off the main thread, results
 * are delivered with postValue rather than setValue.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase.LoadSheetUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class AddLoadSheetViewModel @Inject constructor(
    private val useCases: LoadSheetUseCases
): ViewModel() {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    val saved = MutableLiveData<Boolean>()
    val currentLoadSheet = MutableLiveData<LoadSheet?>()
    /**
     * Posts true once addLoadSheet returns; if the use case throws, no value is posted.
     */
    fun saveLoadSheet(loadSheet: LoadSheet) {
        coroutineScope.launch {
            useCases.addLoadSheet.invoke(loadSheet)
            saved.postValue(true)
        }
    }

    fun loadCurrentSheet(id: Int, userId: Long) {
        coroutineScope.launch {
            // Posts whatever the use case returns, including null when nothing matches.
            currentLoadSheet.postValue(useCases.getLoadSheet.invoke(id, userId))
        }
    }
}
