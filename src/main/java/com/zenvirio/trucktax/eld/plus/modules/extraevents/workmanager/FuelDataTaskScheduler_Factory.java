/*
 * Supplies FuelDataTaskScheduler instances, each built from the Context its provider returns. This
 * factory serves as the scheduler provider for FuelDataSyncWorkManager_Factory.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FuelDataTaskScheduler_Factory implements Factory<FuelDataTaskScheduler> {
  private final Provider<Context> contextProvider;

  public FuelDataTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FuelDataTaskScheduler get() {
    // Nothing is kept, so each get() constructs a new scheduler and requests the Context again.
    return newInstance(contextProvider.get());
  }

  public static FuelDataTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new FuelDataTaskScheduler_Factory(contextProvider);
  }

  public static FuelDataTaskScheduler newInstance(Context context) {
    return new FuelDataTaskScheduler(context);
  }
}
