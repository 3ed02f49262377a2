/*
 * Supplies Dagger with PacificTrackerWorkManager instances. The factory keeps two providers, and
 * each get call reads a fresh context and fresh worker parameters from them and hands both to the
 * constructor, so every call returns a new instance.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacificTrackerWorkManager_Factory implements Factory<PacificTrackerWorkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  public PacificTrackerWorkManager_Factory(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider) {
    this.appContextProvider = appContextProvider;
    this.workerParamsProvider = workerParamsProvider;
  }

  @Override
  public PacificTrackerWorkManager get() {
    // Both providers are asked again on every call, and nothing is cached, so two calls never
    // return the same object.
    return newInstance(appContextProvider.get(), workerParamsProvider.get());
  }

  public static PacificTrackerWorkManager_Factory create(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider) {
    return new PacificTrackerWorkManager_Factory(appContextProvider, workerParamsProvider);
  }

  /**
   * Builds an instance straight from values the caller already holds, with no providers involved.
   */
  public static PacificTrackerWorkManager newInstance(Context appContext,
      WorkerParameters workerParams) {
    return new PacificTrackerWorkManager(appContext, workerParams);
  }
}
