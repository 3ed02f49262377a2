/*
 * Builds FuelDataSyncWorkManager by joining the values WorkManager supplies when a job starts
 * (Context and WorkerParameters) with three injected dependencies: the remote repository, a
 * BroadCastHelper and a FuelDataTaskScheduler. The assisted-factory Impl calls get, which reads
 * each provider at that moment and passes everything to newInstance. It does not implement
 * Factory, because its get needs those runtime arguments.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.RemoteDriverAndFuelDataRepository;

import javax.inject.Provider;

public final class FuelDataSyncWorkManager_Factory {
  private final Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider;

  private final Provider<BroadCastHelper> broadcastHelperProvider;

  private final Provider<FuelDataTaskScheduler> schedulerProvider;

  public FuelDataSyncWorkManager_Factory(
      Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<FuelDataTaskScheduler> schedulerProvider) {
    this.remoteDriverAndFuelDataRepositoryProvider = remoteDriverAndFuelDataRepositoryProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public FuelDataSyncWorkManager get(Context appContext, WorkerParameters workerParams) {
    // Providers are read on every call, so each worker receives whatever instance its binding
    // yields then. The argument order matches the worker constructor: context, params, repository,
    // broadcast helper, scheduler.
    return newInstance(appContext, workerParams, remoteDriverAndFuelDataRepositoryProvider.get(), broadcastHelperProvider.get(), schedulerProvider.get());
  }

  public static FuelDataSyncWorkManager_Factory create(
      Provider<RemoteDriverAndFuelDataRepository> remoteDriverAndFuelDataRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<FuelDataTaskScheduler> schedulerProvider) {
    return new FuelDataSyncWorkManager_Factory(remoteDriverAndFuelDataRepositoryProvider, broadcastHelperProvider, schedulerProvider);
  }

  /**
   * Calls the worker constructor with every dependency supplied explicitly and no provider lookup.
   */
  public static FuelDataSyncWorkManager newInstance(Context appContext, WorkerParameters workerParams,
      RemoteDriverAndFuelDataRepository remoteDriverAndFuelDataRepository,
      BroadCastHelper broadcastHelper, FuelDataTaskScheduler scheduler) {
    return new FuelDataSyncWorkManager(appContext, workerParams, remoteDriverAndFuelDataRepository, broadcastHelper, scheduler);
  }
}
