/*
 * Implements the assisted factory by forwarding each create call to
 * SelectTractorTrailerSyncWorkManager_Factory. That factory adds the injected dependencies, while
 * the caller passes the Context and WorkerParameters.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SelectTractorTrailerSyncWorkManager_AssistedFactory_Impl implements SelectTractorTrailerSyncWorkManager_AssistedFactory {
  private final SelectTractorTrailerSyncWorkManager_Factory delegateFactory;

  SelectTractorTrailerSyncWorkManager_AssistedFactory_Impl(
      SelectTractorTrailerSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SelectTractorTrailerSyncWorkManager create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one implementation in a Provider so the dependency graph can hand it out.
   */
  public static Provider<SelectTractorTrailerSyncWorkManager_AssistedFactory> create(
      SelectTractorTrailerSyncWorkManager_Factory delegateFactory) {
    // InstanceFactory returns this same object on every get, so every worker built through it
    // shares one delegate factory.
    return InstanceFactory.create(new SelectTractorTrailerSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
