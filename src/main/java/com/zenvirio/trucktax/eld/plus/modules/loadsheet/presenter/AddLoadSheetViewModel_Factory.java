/*
 * Builds AddLoadSheetViewModel instances for Dagger, taking a LoadSheetUseCases from the held
 * provider on each get call and passing it to the constructor.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter;

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.usecase.LoadSheetUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddLoadSheetViewModel_Factory implements Factory<AddLoadSheetViewModel> {
  private final Provider<LoadSheetUseCases> useCasesProvider;

  public AddLoadSheetViewModel_Factory(Provider<LoadSheetUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public AddLoadSheetViewModel get() {
    // Each call queries the provider again, so whether view models share one LoadSheetUseCases
    // depends on that provider's scope.
    return newInstance(useCasesProvider.get());
  }

  public static AddLoadSheetViewModel_Factory create(
      Provider<LoadSheetUseCases> useCasesProvider) {
    return new AddLoadSheetViewModel_Factory(useCasesProvider);
  }

  public static AddLoadSheetViewModel newInstance(LoadSheetUseCases useCases) {
    return new AddLoadSheetViewModel(useCases);
  }
}
