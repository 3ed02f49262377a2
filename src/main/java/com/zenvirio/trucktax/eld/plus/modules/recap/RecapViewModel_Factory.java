/*
 * Builds RecapViewModel instances for Dagger, each with a RecapRepository fetched from the held
 * Provider when get runs; create wraps a provider, and newInstance calls the constructor directly.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap;

import com.zenvirio.trucktax.eld.plus.modules.recap.repository.RecapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecapViewModel_Factory implements Factory<RecapViewModel> {
  private final Provider<RecapRepository> recapRepositoryProvider;

  public RecapViewModel_Factory(Provider<RecapRepository> recapRepositoryProvider) {
    this.recapRepositoryProvider = recapRepositoryProvider;
  }

  @Override
  public RecapViewModel get() {
    // The repository is requested on each call, so whether it is shared follows that provider's
    // binding.
    return newInstance(recapRepositoryProvider.get());
  }

  public static RecapViewModel_Factory create(
      Provider<RecapRepository> recapRepositoryProvider) {
    return new RecapViewModel_Factory(recapRepositoryProvider);
  }

  public static RecapViewModel newInstance(RecapRepository recapRepository) {
    return new RecapViewModel(recapRepository);
  }
}
