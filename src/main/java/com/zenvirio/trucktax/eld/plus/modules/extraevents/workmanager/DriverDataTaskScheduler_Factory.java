/*
 * Supplies DriverDataTaskScheduler instances, each built from the Context its provider returns.
 * This factory serves as the scheduler provider for DriverDataSyncWorkManager_Factory.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverDataTaskScheduler_Factory implements Factory<DriverDataTaskScheduler> {
  private final Provider<Context> contextProvider;

  public DriverDataTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DriverDataTaskScheduler get() {
    // No instance is kept, so each get() constructs a new scheduler and requests the Context
    // again.
    return newInstance(contextProvider.get());
  }

  public static DriverDataTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new DriverDataTaskScheduler_Factory(contextProvider);
  }

  public static DriverDataTaskScheduler newInstance(Context context) {
    return new DriverDataTaskScheduler(context);
  }
}
