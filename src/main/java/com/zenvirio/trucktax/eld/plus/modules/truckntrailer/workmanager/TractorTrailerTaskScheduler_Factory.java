/*
 * Supplies TractorTrailerTaskScheduler objects built from an injected Context, resolving the
 * Context Provider on each get call.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TractorTrailerTaskScheduler_Factory implements Factory<TractorTrailerTaskScheduler> {
  private final Provider<Context> contextProvider;

  public TractorTrailerTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TractorTrailerTaskScheduler get() {
    // Every call constructs a new scheduler; this factory holds no instance.
    return newInstance(contextProvider.get());
  }

  public static TractorTrailerTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new TractorTrailerTaskScheduler_Factory(contextProvider);
  }

  /**
   * Takes a resolved Context directly, for callers that do not go through the Provider.
   */
  public static TractorTrailerTaskScheduler newInstance(Context context) {
    return new TractorTrailerTaskScheduler(context);
  }
}
