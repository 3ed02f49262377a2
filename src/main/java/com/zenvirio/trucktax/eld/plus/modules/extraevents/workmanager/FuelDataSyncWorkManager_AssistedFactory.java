/*
 * Assisted factory Hilt's worker factory uses to build FuelDataSyncWorkManager from Context and
 * WorkerParameters.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FuelDataSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<FuelDataSyncWorkManager> { }
