/*
 * Builds RemoteTractorTrailerRepository instances for Dagger from a single ApiHelper dependency.
 * The ApiHelper provider is stored at construction and resolved only in get, so each get call
 * wraps whatever ApiHelper the provider then returns in a new repository.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteTractorTrailerRepository_Factory implements Factory<RemoteTractorTrailerRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteTractorTrailerRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteTractorTrailerRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteTractorTrailerRepository_Factory create(
      Provider<ApiHelper> apiHelperProvider) {
    return new RemoteTractorTrailerRepository_Factory(apiHelperProvider);
  }

  /**
   * Direct construction path shared by get and by callers that already hold an ApiHelper.
   */
  public static RemoteTractorTrailerRepository newInstance(ApiHelper apiHelper) {
    return new RemoteTractorTrailerRepository(apiHelper);
  }
}
