/*
 * Creates ProactiveViolationSyncWorkManager workers by combining two runtime arguments, the app
 * Context and WorkerParameters, with three dependencies drawn from providers: the remote proactive
 * repository, a broadcast helper and a task scheduler. The assisted factory implementation calls
 * get with the runtime arguments. get resolves each provider and hands everything to newInstance,
 * which invokes the worker constructor. Unlike the other factories here, it does not implement
 * Factory, because its get takes arguments.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper;
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.RemoteProActiveRepository;

import javax.inject.Provider;

public final class ProactiveViolationSyncWorkManager_Factory {
  private final Provider<RemoteProActiveRepository> remoteProActiveRepositoryProvider;

  private final Provider<BroadCastHelper> broadcastHelperProvider;

  private final Provider<ProactiveViolationTaskScheduler> schedulerProvider;

  public ProactiveViolationSyncWorkManager_Factory(
      Provider<RemoteProActiveRepository> remoteProActiveRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<ProactiveViolationTaskScheduler> schedulerProvider) {
    this.remoteProActiveRepositoryProvider = remoteProActiveRepositoryProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call asks all three providers afresh, in the order repository, broadcast helper,
   * scheduler, before the worker is built.
   */
  public ProactiveViolationSyncWorkManager get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, remoteProActiveRepositoryProvider.get(), broadcastHelperProvider.get(), schedulerProvider.get());
  }

  public static ProactiveViolationSyncWorkManager_Factory create(
      Provider<RemoteProActiveRepository> remoteProActiveRepositoryProvider,
      Provider<BroadCastHelper> broadcastHelperProvider,
      Provider<ProactiveViolationTaskScheduler> schedulerProvider) {
    return new ProactiveViolationSyncWorkManager_Factory(remoteProActiveRepositoryProvider, broadcastHelperProvider, schedulerProvider);
  }

  /**
   * Argument order must match the worker constructor: context, parameters, repository, broadcast
   * helper, scheduler.
   */
  public static ProactiveViolationSyncWorkManager newInstance(Context appContext,
      WorkerParameters workerParams, RemoteProActiveRepository remoteProActiveRepository,
      BroadCastHelper broadcastHelper, ProactiveViolationTaskScheduler scheduler) {
    return new ProactiveViolationSyncWorkManager(appContext, workerParams, remoteProActiveRepository, broadcastHelper, scheduler);
  }
}
