/*
 * Builds RemoteProActiveRepository instances for Dagger: the factory holds a Provider of ApiHelper
 * and, on each get, takes an ApiHelper from it and passes it to newInstance, which calls the
 * repository constructor.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.repository;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProActiveRepository_Factory implements Factory<RemoteProActiveRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteProActiveRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteProActiveRepository get() {
    // The provider is asked on every call, so whether callers share one ApiHelper depends on how
    // that provider is bound.
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteProActiveRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new RemoteProActiveRepository_Factory(apiHelperProvider);
  }

  public static RemoteProActiveRepository newInstance(ApiHelper apiHelper) {
    return new RemoteProActiveRepository(apiHelper);
  }
}
