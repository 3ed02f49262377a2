/*
 * Builds SelectTractorTrailerSyncWorkManager instances from the two runtime arguments WorkManager
 * supplies and three dependencies from Providers: the remote select repository, the broadcast
 * helper and the task scheduler. get resolves each Provider only when a worker is built, so each
 * worker receives whatever those bindings yield at that moment. create builds the factory from
 * Providers for the dependency graph. newInstance performs the plain constructor call and can be
 * used directly with ready objects.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.RemoteSelectTractorTrailerRepository;

import javax.inject.Provider;

public final class SelectTractorTrailerSyncWorkManager_Factory {
  /**
   * Holds Providers rather than resolved objects, so resolution waits until a worker is actually
   * requested.
   */
  private final Provider<RemoteSelectTractorTrailerRepository> remoteSelectTractorTrailerRepositoryProvider;

  private final Provider<BroadCastHelper> broadCastHelperProvider;

  private final Provider<SelectTractorTrailerTaskScheduler> schedulerProvider;

  public SelectTractorTrailerSyncWorkManager_Factory(
      Provider<RemoteSelectTractorTrailerRepository> remoteSelectTractorTrailerRepositoryProvider,
      Provider<BroadCastHelper> broadCastHelperProvider,
      Provider<SelectTractorTrailerTaskScheduler> schedulerProvider) {
    this.remoteSelectTractorTrailerRepositoryProvider = remoteSelectTractorTrailerRepositoryProvider;
    this.broadCastHelperProvider = broadCastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Called once per worker run through the assisted factory, with the Context and WorkerParameters
   * that WorkManager passes in.
   */
  public SelectTractorTrailerSyncWorkManager get(Context appContext,
      WorkerParameters workerParams) {
    // Arguments follow constructor order: context, parameters, repository, helper, scheduler. If
    // the worker's constructor changes, this call and newInstance must change with it.
    return newInstance(appContext, workerParams, remoteSelectTractorTrailerRepositoryProvider.get(), broadCastHelperProvider.get(), schedulerProvider.get());
  }

  public static SelectTractorTrailerSyncWorkManager_Factory create(
      Provider<RemoteSelectTractorTrailerRepository> remoteSelectTractorTrailerRepositoryProvider,
      Provider<BroadCastHelper> broadCastHelperProvider,
      Provider<SelectTractorTrailerTaskScheduler> schedulerProvider) {
    return new SelectTractorTrailerSyncWorkManager_Factory(remoteSelectTractorTrailerRepositoryProvider, broadCastHelperProvider, schedulerProvider);
  }

  /**
   * Performs no null checks and no lookups; it passes the five arguments straight to the
   * constructor.
   */
  public static SelectTractorTrailerSyncWorkManager newInstance(Context appContext,
      WorkerParameters workerParams,
      RemoteSelectTractorTrailerRepository remoteSelectTractorTrailerRepository,
      BroadCastHelper broadCastHelper, SelectTractorTrailerTaskScheduler scheduler) {
    return new SelectTractorTrailerSyncWorkManager(appContext, workerParams, remoteSelectTractorTrailerRepository, broadCastHelper, scheduler);
  }
}
