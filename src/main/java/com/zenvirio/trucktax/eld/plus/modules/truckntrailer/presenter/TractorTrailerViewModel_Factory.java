/*
 * Builds TractorTrailerViewModel instances for Dagger from a tractor-trailer repository and a
 * selected-tractor-trailer repository. Both providers are kept unresolved from construction and
 * read only inside get, so each get call constructs a fresh view model. create is the static way
 * to obtain a factory, and newInstance is the direct constructor call used by get.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TractorTrailerViewModel_Factory implements Factory<TractorTrailerViewModel> {
  private final Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider;

  private final Provider<SelectedTractorTrailerRepository> selectTractorTrailerRepositoryProvider;

  public TractorTrailerViewModel_Factory(
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider,
      Provider<SelectedTractorTrailerRepository> selectTractorTrailerRepositoryProvider) {
    this.tractorTrailerRepositoryProvider = tractorTrailerRepositoryProvider;
    this.selectTractorTrailerRepositoryProvider = selectTractorTrailerRepositoryProvider;
  }

  @Override
  public TractorTrailerViewModel get() {
    // Resolves the providers in constructor order: the tractor-trailer repository first, the
    // selection repository second.
    return newInstance(tractorTrailerRepositoryProvider.get(), selectTractorTrailerRepositoryProvider.get());
  }

  public static TractorTrailerViewModel_Factory create(
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider,
      Provider<SelectedTractorTrailerRepository> selectTractorTrailerRepositoryProvider) {
    return new TractorTrailerViewModel_Factory(tractorTrailerRepositoryProvider, selectTractorTrailerRepositoryProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers outside Dagger can build the view model
   * without providers.
   */
  public static TractorTrailerViewModel newInstance(
      TractorTrailerRepository tractorTrailerRepository,
      SelectedTractorTrailerRepository selectTractorTrailerRepository) {
    return new TractorTrailerViewModel(tractorTrailerRepository, selectTractorTrailerRepository);
  }
}
