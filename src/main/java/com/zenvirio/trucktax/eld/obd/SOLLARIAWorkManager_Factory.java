/*
 * get() asks both providers for a fresh context and worker parameters on every call and hands them
 * to newInstance, so each call builds a new worker. create() only stores the providers without
 * resolving them, and newInstance serves callers that already hold the two values.
 */
package com.zenvirio.trucktax.eld.obd;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds SOLLARIAWorkManager from a context provider and a worker-parameters
 * provider.
 */
public final class SOLLARIAWorkManager_Factory implements Factory<SOLLARIAWorkManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<WorkerParameters> workerParamsProvider;

  public SOLLARIAWorkManager_Factory(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider) {
    this.appContextProvider = appContextProvider;
    this.workerParamsProvider = workerParamsProvider;
  }

  @Override
  public SOLLARIAWorkManager get() {
    // Providers are resolved here rather than in the constructor, so their values are read at the
    // moment a worker is requested.
    return newInstance(appContextProvider.get(), workerParamsProvider.get());
  }

  public static SOLLARIAWorkManager_Factory create(Provider<Context> appContextProvider,
      Provider<WorkerParameters> workerParamsProvider) {
    return new SOLLARIAWorkManager_Factory(appContextProvider, workerParamsProvider);
  }

  public static SOLLARIAWorkManager newInstance(Context appContext, WorkerParameters workerParams) {
    return new SOLLARIAWorkManager(appContext, workerParams);
  }
}
