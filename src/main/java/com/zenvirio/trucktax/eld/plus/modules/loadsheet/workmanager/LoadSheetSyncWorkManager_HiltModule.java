/*
 * Adds LoadSheetSyncWorkManager's assisted factory to an application-wide map of worker factories,
 * installed in SingletonComponent and keyed by the worker's fully qualified class name.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface LoadSheetSyncWorkManager_HiltModule {
  /**
   * The string key equals the worker class's full name, so a lookup by that name finds this
   * factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager.LoadSheetSyncWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      LoadSheetSyncWorkManager_AssistedFactory factory);
}
