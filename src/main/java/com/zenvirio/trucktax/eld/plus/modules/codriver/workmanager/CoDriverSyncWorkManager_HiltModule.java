/*
 * Installs a map entry into the singleton component, keyed by the worker's fully qualified class
 * name. The Hilt worker factory uses that name to find the assisted factory for
 * CoDriverSyncWorkManager.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface CoDriverSyncWorkManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager.CoDriverSyncWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CoDriverSyncWorkManager_AssistedFactory factory);
}
