/*
 * Implements the driver worker's assisted factory by forwarding the runtime Context and
 * WorkerParameters to DriverDataSyncWorkManager_Factory. That factory then adds the injected
 * dependencies.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DriverDataSyncWorkManager_AssistedFactory_Impl implements DriverDataSyncWorkManager_AssistedFactory {
  private final DriverDataSyncWorkManager_Factory delegateFactory;

  DriverDataSyncWorkManager_AssistedFactory_Impl(DriverDataSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DriverDataSyncWorkManager create(Context context, WorkerParameters parameters) {
    // The two runtime values are passed through as they are. All other constructor arguments come
    // from the delegate's providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<DriverDataSyncWorkManager_AssistedFactory> create(DriverDataSyncWorkManager_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl, so every get() on the returned Provider yields the
    // same object backed by one delegate factory.
    return InstanceFactory.create(new DriverDataSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
