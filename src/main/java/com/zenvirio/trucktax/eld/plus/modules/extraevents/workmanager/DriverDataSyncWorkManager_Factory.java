/*
 * Builds DriverDataSyncWorkManager by combining the values WorkManager supplies when a job starts
 * (the Context and WorkerParameters) with three injected dependencies: the remote repository, a
 * BroadCastHelper and a DriverDataTaskScheduler. The assisted-factory Impl calls get, which reads
 * each provider at that moment and hands everything to newInstance. It does not implement Factory,
 * because its get needs those runtime arguments.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.RemoteDriverAndFuelDataRepository;

import javax.inject.Provider;

public final class DriverDataSyncWorkManager_Factory {
  private final Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider;

  private final Provider<BroadCastHelper> broadcastHelperProvider;

  private final Provider<DriverDataTaskScheduler> schedulerProvider;

  public DriverDataSyncWorkManager_Factory(
      Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<DriverDataTaskScheduler> schedulerProvider) {
    this.remoteDriverAndFuelDataRepositoryProvider = remoteDriverAndFuelDataRepositoryProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public DriverDataSyncWorkManager get(Context appContext, WorkerParameters workerParams) {
    // Providers are read on every call, so each worker receives whatever instance its binding
    // yields at that time. The argument order matches the worker constructor: context, params,
    // repository, broadcast helper, scheduler.
    return newInstance(appContext, workerParams, remoteDriverAndFuelDataRepositoryProvider.get(), broadcastHelperProvider.get(), schedulerProvider.get());
  }

  public static DriverDataSyncWorkManager_Factory create(
      Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<DriverDataTaskScheduler> schedulerProvider) {
    return new DriverDataSyncWorkManager_Factory(remoteDriverAndFuelDataRepositoryProvider, broadcastHelperProvider, schedulerProvider);
  }

  /**
   * Calls the worker constructor with every dependency given explicitly and no provider lookup.
   */
  public static DriverDataSyncWorkManager newInstance(Context appContext,
      WorkerParameters workerParams, RemoteDriverAndFuelDataRepository remoteDriverAndFuelDataRepository,
      BroadCastHelper broadcastHelper, DriverDataTaskScheduler scheduler) {
    return new DriverDataSyncWorkManager(appContext, workerParams, remoteDriverAndFuelDataRepository, broadcastHelper, scheduler);
  }
}
