/*
 * Builds CoDriverSyncWorkManager workers by joining two run-time arguments, the app Context and
 * WorkerParameters, with three injected dependencies: the remote co-driver repository, a broadcast
 * helper and a task scheduler. It does not implement Factory, because get needs those run-time
 * arguments. The assisted factory Impl calls get once for each worker it creates.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository;

import javax.inject.Provider;

public final class CoDriverSyncWorkManager_Factory {
  private final Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider;

  private final Provider<BroadCastHelper> broadcastHelperProvider;

  private final Provider<CoDriverTaskScheduler> schedulerProvider;

  public CoDriverSyncWorkManager_Factory(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<CoDriverTaskScheduler> schedulerProvider) {
    this.remoteCoDriverRepositoryProvider = remoteCoDriverRepositoryProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public CoDriverSyncWorkManager get(Context appContext, WorkerParameters workerParams) {
    // The providers are resolved once per worker. Arguments are passed in the order the worker
    // constructor expects, with the run-time values first.
    return newInstance(appContext, workerParams, remoteCoDriverRepositoryProvider.get(), broadcastHelperProvider.get(), schedulerProvider.get());
  }

  public static CoDriverSyncWorkManager_Factory create(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<CoDriverTaskScheduler> schedulerProvider) {
    return new CoDriverSyncWorkManager_Factory(remoteCoDriverRepositoryProvider, broadcastHelperProvider, schedulerProvider);
  }

  /**
   * newInstance is the one place the worker constructor is called. get uses it, and callers that
   * already hold resolved values can use it too.
   */
  public static CoDriverSyncWorkManager newInstance(Context appContext,
      WorkerParameters workerParams, RemoteCoDriverRepository remoteCoDriverRepository,
      BroadCastHelper broadcastHelper, CoDriverTaskScheduler scheduler) {
    return new CoDriverSyncWorkManager(appContext, workerParams, remoteCoDriverRepository, broadcastHelper, scheduler);
  }
}
