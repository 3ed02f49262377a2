/*
 * Builds TractorTrailerSyncWorkManager instances by pairing WorkManager's Context and
 * WorkerParameters with a remote tractor-trailer repository, a broadcast helper and a task
 * scheduler taken from Providers. get resolves those Providers each time a worker is created.
 * create wires the factory into the graph, and newInstance makes the direct constructor call with
 * ready objects.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RemoteTractorTrailerRepository;

import javax.inject.Provider;

public final class TractorTrailerSyncWorkManager_Factory {
  /**
   * Providers are kept unresolved so each dependency is fetched only when a worker is actually
   * built.
   */
  private final Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider;

  private final Provider<BroadCastHelper> broadCastHelperProvider;

  private final Provider<TractorTrailerTaskScheduler> schedulerProvider;

  public TractorTrailerSyncWorkManager_Factory(
      Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider,
      Provider<BroadCastHelper> broadCastHelperProvider,
      Provider<TractorTrailerTaskScheduler> schedulerProvider) {
    this.remoteTractorTrailerRepositoryProvider = remoteTractorTrailerRepositoryProvider;
    this.broadCastHelperProvider = broadCastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public TractorTrailerSyncWorkManager get(Context appContext, WorkerParameters workerParams) {
    // Arguments follow constructor order; a change to the worker's constructor means updating this
    // call and newInstance together.
    return newInstance(appContext, workerParams, remoteTractorTrailerRepositoryProvider.get(), broadCastHelperProvider.get(), schedulerProvider.get());
  }

  public static TractorTrailerSyncWorkManager_Factory create(
      Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider,
      Provider<BroadCastHelper> broadCastHelperProvider,
      Provider<TractorTrailerTaskScheduler> schedulerProvider) {
    return new TractorTrailerSyncWorkManager_Factory(remoteTractorTrailerRepositoryProvider, broadCastHelperProvider, schedulerProvider);
  }

  /**
   * Passes its five arguments straight to the constructor with no checks or lookups.
   */
  public static TractorTrailerSyncWorkManager newInstance(Context appContext,
      WorkerParameters workerParams,
      RemoteTractorTrailerRepository remoteTractorTrailerRepository,
      BroadCastHelper broadCastHelper, TractorTrailerTaskScheduler scheduler) {
    return new TractorTrailerSyncWorkManager(appContext, workerParams, remoteTractorTrailerRepository, broadCastHelper, scheduler);
  }
}
