/*
 * Declares a factory for CoDriverSyncWorkManager whose Context and WorkerParameters are supplied
 * at run time.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CoDriverSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<CoDriverSyncWorkManager> {
}
