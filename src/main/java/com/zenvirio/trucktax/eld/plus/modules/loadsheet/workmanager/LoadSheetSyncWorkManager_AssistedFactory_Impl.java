/*
 * Implements the worker assisted factory by forwarding each create call to a
 * LoadSheetSyncWorkManager_Factory. The caller supplies the Context and WorkerParameters, and the
 * delegate adds the dependencies from the graph.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LoadSheetSyncWorkManager_AssistedFactory_Impl implements LoadSheetSyncWorkManager_AssistedFactory {
  private final LoadSheetSyncWorkManager_Factory delegateFactory;

  LoadSheetSyncWorkManager_AssistedFactory_Impl(LoadSheetSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LoadSheetSyncWorkManager create(Context context, WorkerParameters parameters) {
    // All construction happens in the delegate's get; this class only adapts the
    // WorkerAssistedFactory signature to it.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<LoadSheetSyncWorkManager_AssistedFactory> create(
      LoadSheetSyncWorkManager_Factory delegateFactory) {
    // Wraps the one implementation in an InstanceFactory, so the graph hands out that same object
    // whenever the assisted factory is requested.
    return InstanceFactory.create(new LoadSheetSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
