/*
 * Creates RemoteCoDriverRepository from an ApiHelper provider and resolves that provider on every
 * get call. newInstance skips the provider for callers that already hold an ApiHelper.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteCoDriverRepository_Factory implements Factory<RemoteCoDriverRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteCoDriverRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteCoDriverRepository get() {
    // A new repository object is built on each call, so any sharing must come from scoping outside
    // this factory.
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteCoDriverRepository_Factory create(Provider<ApiHelper> apiHelperProvider) {
    return new RemoteCoDriverRepository_Factory(apiHelperProvider);
  }

  public static RemoteCoDriverRepository newInstance(ApiHelper apiHelper) {
    return new RemoteCoDriverRepository(apiHelper);
  }
}
