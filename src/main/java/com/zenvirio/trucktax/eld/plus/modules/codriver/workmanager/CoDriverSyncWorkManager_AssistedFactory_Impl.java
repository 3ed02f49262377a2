/*
 * Implements the assisted worker factory by passing the run-time Context and WorkerParameters to
 * CoDriverSyncWorkManager_Factory, which adds the injected dependencies. The static create wraps
 * one Impl in an InstanceFactory, so the graph hands out that same object each time.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CoDriverSyncWorkManager_AssistedFactory_Impl implements CoDriverSyncWorkManager_AssistedFactory {
  private final CoDriverSyncWorkManager_Factory delegateFactory;

  CoDriverSyncWorkManager_AssistedFactory_Impl(CoDriverSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CoDriverSyncWorkManager create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CoDriverSyncWorkManager_AssistedFactory> create(
      CoDriverSyncWorkManager_Factory delegateFactory) {
    return InstanceFactory.create(new CoDriverSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
