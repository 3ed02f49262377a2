/*
 * Registers the worker's assisted factory in a singleton-wide multibound map keyed by the worker's
 * fully qualified class name, so a Hilt worker factory can find it by that name.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface ProactiveViolationSyncWorkManager_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager.ProactiveViolationSyncWorkManager")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ProactiveViolationSyncWorkManager_AssistedFactory factory);
}
