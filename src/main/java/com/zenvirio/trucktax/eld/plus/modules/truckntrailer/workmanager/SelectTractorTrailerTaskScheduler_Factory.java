/*
 * Supplies SelectTractorTrailerTaskScheduler objects built from an injected Context, resolving the
 * Context Provider on each get call.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTractorTrailerTaskScheduler_Factory implements Factory<SelectTractorTrailerTaskScheduler> {
  private final Provider<Context> contextProvider;

  public SelectTractorTrailerTaskScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SelectTractorTrailerTaskScheduler get() {
    // Each call builds a new scheduler; this factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static SelectTractorTrailerTaskScheduler_Factory create(Provider<Context> contextProvider) {
    return new SelectTractorTrailerTaskScheduler_Factory(contextProvider);
  }

  /**
   * Takes an already resolved Context, for callers that bypass the Provider.
   */
  public static SelectTractorTrailerTaskScheduler newInstance(Context context) {
    return new SelectTractorTrailerTaskScheduler(context);
  }
}
