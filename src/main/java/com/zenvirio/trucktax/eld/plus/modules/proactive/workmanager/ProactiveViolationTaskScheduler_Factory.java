/*
 * Supplies ProactiveViolationTaskScheduler instances, each built from a Context taken from the
 * held Provider when get runs; create wraps a provider in a new factory, and newInstance calls the
 * constructor directly.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProactiveViolationTaskScheduler_Factory implements Factory<ProactiveViolationTaskScheduler> {
  private final Provider<Context> contextProvider;

  public ProactiveViolationTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProactiveViolationTaskScheduler get() {
    // Builds a new scheduler on every call; this factory does not cache it.
    return newInstance(contextProvider.get());
  }

  public static ProactiveViolationTaskScheduler_Factory create(
      Provider<Context> contextProvider) {
    return new ProactiveViolationTaskScheduler_Factory(contextProvider);
  }

  public static ProactiveViolationTaskScheduler newInstance(Context context) {
    return new ProactiveViolationTaskScheduler(context);
  }
}
