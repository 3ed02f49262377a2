/*
 * Builds RemoteSelectTractorTrailerRepository instances for Dagger from one ApiHelper dependency.
 * The factory keeps the ApiHelper provider from construction and resolves it only inside get. As a
 * result, every get call constructs a new repository around the ApiHelper that is current at that
 * moment.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSelectTractorTrailerRepository_Factory implements Factory<RemoteSelectTractorTrailerRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteSelectTractorTrailerRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteSelectTractorTrailerRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteSelectTractorTrailerRepository_Factory create(
      Provider<ApiHelper> apiHelperProvider) {
    return new RemoteSelectTractorTrailerRepository_Factory(apiHelperProvider);
  }

  /**
   * Plain constructor call used by get, and usable directly when an ApiHelper is already at hand.
   */
  public static RemoteSelectTractorTrailerRepository newInstance(ApiHelper apiHelper) {
    return new RemoteSelectTractorTrailerRepository(apiHelper);
  }
}
