/*
 * Supplies RemoteDriverAndFuelDataRepository instances to the dependency graph: get() asks the
 * provider for an ApiHelper and passes it to newInstance, which calls the constructor. Nothing is
 * cached here, so each get() call builds a new repository.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.repository;

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDriverAndFuelDataRepository_Factory implements Factory<RemoteDriverAndFuelDataRepository> {
  private final Provider<ApiHelper> apiHelperProvider;

  public RemoteDriverAndFuelDataRepository_Factory(Provider<ApiHelper> apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public RemoteDriverAndFuelDataRepository get() {
    return newInstance(apiHelperProvider.get());
  }

  public static RemoteDriverAndFuelDataRepository_Factory create(
      Provider<ApiHelper> apiHelperProvider) {
    return new RemoteDriverAndFuelDataRepository_Factory(apiHelperProvider);
  }

  /**
   * Builds the repository straight from an ApiHelper that is already at hand, with no provider
   * lookup.
   */
  public static RemoteDriverAndFuelDataRepository newInstance(ApiHelper apiHelper) {
    return new RemoteDriverAndFuelDataRepository(apiHelper);
  }
}
