/*
 * Assisted factory through which Hilt's worker factory builds DriverDataSyncWorkManager from the
 * runtime Context and WorkerParameters.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DriverDataSyncWorkManager_AssistedFactory extends WorkerAssistedFactory<DriverDataSyncWorkManager> { }
