/*
 * Assembles LoadSheetSyncWorkManager workers from two kinds of input. The Context and
 * WorkerParameters come from the caller of get. The remote load sheet repository, broadcast helper
 * and task scheduler come from providers held in fields. Because get needs those per-call
 * arguments, this class is not a no-argument Factory, and
 * LoadSheetSyncWorkManager_AssistedFactory_Impl wraps it to serve create requests. The static
 * create builds the factory from the three providers, and newInstance holds the constructor call.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RemoteLoadSheetRepository;

import javax.inject.Provider;

public final class LoadSheetSyncWorkManager_Factory {
  /**
   * Holds providers, not instances, so each worker built by get receives whatever instance the
   * provider yields at that moment.
   */
  private final Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider;

  private final Provider<BroadCastHelper> broadcastHelperProvider;

  private final Provider<LoadSheetTaskScheduler> schedulerProvider;

  public LoadSheetSyncWorkManager_Factory(
      Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<LoadSheetTaskScheduler> schedulerProvider) {
    this.remoteLoadSheetRepositoryProvider = remoteLoadSheetRepositoryProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Queries all three providers anew on each call; a scoped provider returns the same object every
   * time, while an unscoped one builds a fresh one per worker.
   */
  public LoadSheetSyncWorkManager get(Context context, WorkerParameters params) {
    // Argument order matches the worker constructor: context, params, repository, broadcast
    // helper, scheduler.
    return newInstance(context, params, remoteLoadSheetRepositoryProvider.get(), broadcastHelperProvider.get(), schedulerProvider.get());
  }

  public static LoadSheetSyncWorkManager_Factory create(
      Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<LoadSheetTaskScheduler> schedulerProvider) {
    return new LoadSheetSyncWorkManager_Factory(remoteLoadSheetRepositoryProvider, broadcastHelperProvider, schedulerProvider);
  }

  /**
   * Static, so it can be called without any providers when all five values are already at hand.
   */
  public static LoadSheetSyncWorkManager newInstance(Context context, WorkerParameters params,
      RemoteLoadSheetRepository remoteLoadSheetRepository, BroadCastHelper broadcastHelper,
      LoadSheetTaskScheduler scheduler) {
    return new LoadSheetSyncWorkManager(context, params, remoteLoadSheetRepository, broadcastHelper, scheduler);
  }
}
