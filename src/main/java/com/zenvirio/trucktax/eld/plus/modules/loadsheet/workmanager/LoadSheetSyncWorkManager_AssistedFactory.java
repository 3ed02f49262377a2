/*
 * Declares the factory that builds LoadSheetSyncWorkManager workers from a Context and
 * WorkerParameters, using the create signature inherited from WorkerAssistedFactory.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface LoadSheetSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<LoadSheetSyncWorkManager> {
}
