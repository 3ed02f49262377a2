/*
 * Creates CoDriverTaskScheduler from a Context provider and resolves the provider on every get
 * call, so each call yields a new scheduler. newInstance takes a Context directly.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoDriverTaskScheduler_Factory implements Factory<CoDriverTaskScheduler> {
  private final Provider<Context> contextProvider;

  public CoDriverTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CoDriverTaskScheduler get() {
    // The Context that arrives here depends on the binding behind contextProvider.
    return newInstance(contextProvider.get());
  }

  public static CoDriverTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new CoDriverTaskScheduler_Factory(contextProvider);
  }

  public static CoDriverTaskScheduler newInstance(Context context) {
    return new CoDriverTaskScheduler(context);
  }
}
