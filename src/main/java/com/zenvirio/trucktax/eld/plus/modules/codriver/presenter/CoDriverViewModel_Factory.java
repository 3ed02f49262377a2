/*
 * Builds CoDriverViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency and resolves all four on every get call. The static create method wraps the providers
 * into a factory. newInstance takes repositories that are already resolved and calls the
 * constructor directly, so get is just newInstance fed with fresh provider results.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter;

import com.zenvirio.trucktax.eld.plus.framework.repository.SharedPreferenceRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.DriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoDriverViewModel_Factory implements Factory<CoDriverViewModel> {
  /**
   * The providers are kept unresolved, so no repository is requested until get runs.
   */
  private final Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider;

  private final Provider<CoDriverRepository> coDriverRepositoryProvider;

  private final Provider<DriverRepository> driverRepositoryProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  public CoDriverViewModel_Factory(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<CoDriverRepository> coDriverRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    this.remoteCoDriverRepositoryProvider = remoteCoDriverRepositoryProvider;
    this.coDriverRepositoryProvider = coDriverRepositoryProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
  }

  @Override
  public CoDriverViewModel get() {
    // Every call asks each provider again. Whether the repositories are shared or new depends on
    // the scope behind each provider, not on this factory. The argument order must match the
    // CoDriverViewModel constructor.
    return newInstance(remoteCoDriverRepositoryProvider.get(), coDriverRepositoryProvider.get(), driverRepositoryProvider.get(), sharedPreferenceRepositoryProvider.get());
  }

  public static CoDriverViewModel_Factory create(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<CoDriverRepository> coDriverRepositoryProvider,
      Provider<DriverRepository> driverRepositoryProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider) {
    return new CoDriverViewModel_Factory(remoteCoDriverRepositoryProvider, coDriverRepositoryProvider, driverRepositoryProvider, sharedPreferenceRepositoryProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. No null checks are done
   * here.
   */
  public static CoDriverViewModel newInstance(RemoteCoDriverRepository remoteCoDriverRepository,
      CoDriverRepository coDriverRepository, DriverRepository driverRepository,
      SharedPreferenceRepository sharedPreferenceRepository) {
    return new CoDriverViewModel(remoteCoDriverRepository, coDriverRepository, driverRepository, sharedPreferenceRepository);
  }
}
