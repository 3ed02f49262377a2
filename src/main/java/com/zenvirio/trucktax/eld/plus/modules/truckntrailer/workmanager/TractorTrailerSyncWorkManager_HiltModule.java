/*
 * Adds the tractor-trailer worker's assisted factory to the singleton component's map of worker
 * factories, keyed by the worker's fully qualified class name.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface TractorTrailerSyncWorkManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager.TractorTrailerSyncWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TractorTrailerSyncWorkManager_AssistedFactory factory);
}
