/*
 * Declares the Dagger assisted factory that Hilt uses to build TractorTrailerSyncWorkManager from
 * a Context and WorkerParameters.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TractorTrailerSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<TractorTrailerSyncWorkManager> {
}
