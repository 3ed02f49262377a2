/*
 * Registers the driver worker's assisted factory in the singleton component's worker-factory map.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface DriverDataSyncWorkManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager.DriverDataSyncWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DriverDataSyncWorkManager_AssistedFactory factory);
}
