/*
 * Creates RemoteLoadSheetRepository instances for the dependency graph, each built around an
 * ApiHelper taken from the held provider when get runs; create wraps a provider in a new factory
 * and newInstance holds the bare constructor call.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLoadSheetRepository_Factory implements Factory<RemoteLoadSheetRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteLoadSheetRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteLoadSheetRepository get() {
    // The provider is queried on every get, so whether repositories share one ApiHelper is decided
    // by that provider's scope.
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteLoadSheetRepository_Factory create(
      Provider<ApiHelper> apiHelperProvider) {
    return new RemoteLoadSheetRepository_Factory(apiHelperProvider);
  }

  public static RemoteLoadSheetRepository newInstance(ApiHelper apiHelper) {
    return new RemoteLoadSheetRepository(apiHelper);
  }
}
