/*
 * Implements the assisted factory by passing each create call on to
 * TractorTrailerSyncWorkManager_Factory, which adds the injected repository, helper and scheduler
 * to the caller's Context and WorkerParameters.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TractorTrailerSyncWorkManager_AssistedFactory_Impl implements TractorTrailerSyncWorkManager_AssistedFactory {
  private final TractorTrailerSyncWorkManager_Factory delegateFactory;

  TractorTrailerSyncWorkManager_AssistedFactory_Impl(
      TractorTrailerSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TractorTrailerSyncWorkManager create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Exposes one implementation instance to the graph as a Provider.
   */
  public static Provider<TractorTrailerSyncWorkManager_AssistedFactory> create(
      TractorTrailerSyncWorkManager_Factory delegateFactory) {
    // InstanceFactory hands back this same object on every get, so all workers share one delegate
    // factory.
    return InstanceFactory.create(new TractorTrailerSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
