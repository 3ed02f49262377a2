/*
 * Creates LoadSheetTaskScheduler instances from a Context supplied by the held provider; create
 * builds the factory and newInstance runs the constructor directly.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadSheetTaskScheduler_Factory implements Factory<LoadSheetTaskScheduler> {
  private final Provider<Context> contextProvider;

  public LoadSheetTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoadSheetTaskScheduler get() {
    // The Context is fetched on every call, so each scheduler gets whatever instance the provider
    // returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static LoadSheetTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new LoadSheetTaskScheduler_Factory(contextProvider);
  }

  public static LoadSheetTaskScheduler newInstance(Context context) {
    return new LoadSheetTaskScheduler(context);
  }
}
