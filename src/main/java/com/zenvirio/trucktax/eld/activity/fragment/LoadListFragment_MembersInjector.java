/*
 * Supplies a LoadListFragment with its LoadSheetRepository. It holds a Provider, and on each
 * injectMembers call it takes a repository from that Provider and writes it straight into the
 * fragment's loadSheetRepository field. The static create factory builds the injector, and the
 * static inject method lets a given repository be set without going through a Provider.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadListFragment_MembersInjector implements MembersInjector<LoadListFragment> {
  private final Provider<LoadSheetRepository> loadSheetRepositoryProvider;

  public LoadListFragment_MembersInjector(
      Provider<LoadSheetRepository> loadSheetRepositoryProvider) {
    this.loadSheetRepositoryProvider = loadSheetRepositoryProvider;
  }

  public static MembersInjector<LoadListFragment> create(
      Provider<LoadSheetRepository> loadSheetRepositoryProvider) {
    return new LoadListFragment_MembersInjector(loadSheetRepositoryProvider);
  }

  @Override
  public void injectMembers(LoadListFragment instance) {
    // A repository is fetched from the provider on every call, so the provider decides whether
    // fragments share one instance.
    injectLoadSheetRepository(instance, loadSheetRepositoryProvider.get());
  }

  public static void injectLoadSheetRepository(LoadListFragment instance,
      LoadSheetRepository loadSheetRepository) {
    instance.loadSheetRepository = loadSheetRepository;
  }
}
