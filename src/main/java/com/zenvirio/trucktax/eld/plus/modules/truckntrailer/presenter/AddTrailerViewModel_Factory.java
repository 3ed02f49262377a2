/*
 * Builds AddTrailerViewModel instances for Dagger from a use-case object and three repositories.
 * The providers for these are taken through the constructor or the static create method and kept
 * unresolved. They are read only inside get, so each get call constructs a new view model from
 * whatever instances the providers hand out at that moment. newInstance is the plain constructor
 * call that get relies on. Code that already holds the four dependencies can call it directly.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RemoteTractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.StateRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.usecase.TractorTrailerUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTrailerViewModel_Factory implements Factory<AddTrailerViewModel> {
  /**
   * Providers are stored rather than their values, so dependency lookup waits until a view model
   * is actually requested.
   */
  private final Provider<TractorTrailerUseCases> useCasesProvider;

  private final Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider;

  private final Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider;

  private final Provider<StateRepository> stateRepositoryProvider;

  public AddTrailerViewModel_Factory(Provider<TractorTrailerUseCases> useCasesProvider,
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider,
      Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.tractorTrailerRepositoryProvider = tractorTrailerRepositoryProvider;
    this.remoteTractorTrailerRepositoryProvider = remoteTractorTrailerRepositoryProvider;
    this.stateRepositoryProvider = stateRepositoryProvider;
  }

  @Override
  public AddTrailerViewModel get() {
    // Resolves all four providers in the order the AddTrailerViewModel constructor expects them:
    // use cases, local repository, remote repository, then state repository.
    return newInstance(useCasesProvider.get(), tractorTrailerRepositoryProvider.get(), remoteTractorTrailerRepositoryProvider.get(), stateRepositoryProvider.get());
  }

  public static AddTrailerViewModel_Factory create(
      Provider<TractorTrailerUseCases> useCasesProvider,
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider,
      Provider<RemoteTractorTrailerRepository> remoteTractorTrailerRepositoryProvider,
      Provider<StateRepository> stateRepositoryProvider) {
    return new AddTrailerViewModel_Factory(useCasesProvider, tractorTrailerRepositoryProvider, remoteTractorTrailerRepositoryProvider, stateRepositoryProvider);
  }

  /**
   * Static, so callers with ready-made dependencies can build the view model without wrapping each
   * one in a Provider.
   */
  public static AddTrailerViewModel newInstance(TractorTrailerUseCases useCases,
      TractorTrailerRepository tractorTrailerRepository,
      RemoteTractorTrailerRepository remoteTractorTrailerRepository,
      StateRepository stateRepository) {
    return new AddTrailerViewModel(useCases, tractorTrailerRepository, remoteTractorTrailerRepository, stateRepository);
  }
}
