/*
 * Implements Dagger's MembersInjector for DashboardActivity. It holds a single Provider for the
 * selected tractor-trailer repository. Each injectMembers call asks that provider for an instance
 * and writes it straight into the activity's field through the static setter.
 */
package com.zenvirio.trucktax.eld.activity;

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<SelectedTractorTrailerRepository>
      selectedTractorTrailerRepositoryProvider;

  public DashboardActivity_MembersInjector(
      Provider<SelectedTractorTrailerRepository> selectedTractorTrailerRepositoryProvider) {
    this.selectedTractorTrailerRepositoryProvider = selectedTractorTrailerRepositoryProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<SelectedTractorTrailerRepository> selectedTractorTrailerRepositoryProvider) {
    return new DashboardActivity_MembersInjector(selectedTractorTrailerRepositoryProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The provider is queried on every call, so whether successive injections share one repository
    // object depends on how that provider is bound.
    injectSelectedTractorTrailerRepository(instance, selectedTractorTrailerRepositoryProvider.get());
  }

  /**
   * The setter is static so a caller can set the field without a Provider. It assigns directly
   * with no null check, so the activity field must be visible from this package.
   */
  public static void injectSelectedTractorTrailerRepository(DashboardActivity instance,
      SelectedTractorTrailerRepository selectedTractorTrailerRepository) {
    instance.selectedTractorTrailerRepository = selectedTractorTrailerRepository;
  }
}
