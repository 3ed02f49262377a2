/*
 * Fills seven repository fields of a LogReportActivity through Dagger's MembersInjector contract.
 * Seven Providers are captured at construction, through either the constructor or the static
 * create factory. Each injectMembers call then pulls one object from each provider and hands it to
 * a matching static setter, which assigns the activity field directly. The static setters can also
 * be called on their own to set a single field without building the injector.
 */
package com.zenvirio.trucktax.eld.activity;

import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.CoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.LoadSheetRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RemoteLoadSheetRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.TractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.RemoteSelectTractorTrailerRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogReportActivity_MembersInjector implements MembersInjector<LogReportActivity> {
  /**
   * The injector keeps Providers rather than resolved objects, so each injectMembers call obtains
   * its objects from the binding at that moment. The seven provider fields pair one-to-one with
   * the seven static setters below.
   */
  private final Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider;

  private final Provider<CoDriverRepository> coDriverRepositoryProvider;

  private final Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider;

  private final Provider<LoadSheetRepository> loadSheetRepositoryProvider;

  private final Provider<RemoteSelectTractorTrailerRepository>
      remoteSelectTractorTrailerRepositoryProvider;

  private final Provider<SelectedTractorTrailerRepository>
      selectedTractorTrailerRepositoryProvider;

  private final Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider;

  /**
   * Every parameter has a distinct Provider type, so reordering the arguments fails to compile
   * rather than silently crossing two repositories.
   */
  public LogReportActivity_MembersInjector(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<CoDriverRepository> coDriverRepositoryProvider,
      Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider,
      Provider<LoadSheetRepository> loadSheetRepositoryProvider,
      Provider<RemoteSelectTractorTrailerRepository> remoteSelectTractorTrailerRepositoryProvider,
      Provider<SelectedTractorTrailerRepository> selectedTractorTrailerRepositoryProvider,
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider) {
    this.remoteCoDriverRepositoryProvider = remoteCoDriverRepositoryProvider;
    this.coDriverRepositoryProvider = coDriverRepositoryProvider;
    this.remoteLoadSheetRepositoryProvider = remoteLoadSheetRepositoryProvider;
    this.loadSheetRepositoryProvider = loadSheetRepositoryProvider;
    this.remoteSelectTractorTrailerRepositoryProvider = remoteSelectTractorTrailerRepositoryProvider;
    this.selectedTractorTrailerRepositoryProvider = selectedTractorTrailerRepositoryProvider;
    this.tractorTrailerRepositoryProvider = tractorTrailerRepositoryProvider;
  }

  /**
   * This static factory forwards all seven providers unchanged and in the same order. It returns
   * the MembersInjector interface type, so callers do not depend on this concrete class.
   */
  public static MembersInjector<LogReportActivity> create(
      Provider<RemoteCoDriverRepository> remoteCoDriverRepositoryProvider,
      Provider<CoDriverRepository> coDriverRepositoryProvider,
      Provider<RemoteLoadSheetRepository> remoteLoadSheetRepositoryProvider,
      Provider<LoadSheetRepository> loadSheetRepositoryProvider,
      Provider<RemoteSelectTractorTrailerRepository> remoteSelectTractorTrailerRepositoryProvider,
      Provider<SelectedTractorTrailerRepository> selectedTractorTrailerRepositoryProvider,
      Provider<TractorTrailerRepository> tractorTrailerRepositoryProvider) {
    return new LogReportActivity_MembersInjector(remoteCoDriverRepositoryProvider, coDriverRepositoryProvider, remoteLoadSheetRepositoryProvider, loadSheetRepositoryProvider, remoteSelectTractorTrailerRepositoryProvider, selectedTractorTrailerRepositoryProvider, tractorTrailerRepositoryProvider);
  }

  /**
   * Injects in a fixed order: the co-driver pair, then the load sheet pair, then the three
   * tractor-trailer repositories. Each get() runs just before its own assignment. If a provider
   * throws, the fields earlier in the order are already set and the later ones are left untouched.
   */
  @Override
  public void injectMembers(LogReportActivity instance) {
    injectRemoteCoDriverRepository(instance, remoteCoDriverRepositoryProvider.get());
    injectCoDriverRepository(instance, coDriverRepositoryProvider.get());
    injectRemoteLoadSheetRepository(instance, remoteLoadSheetRepositoryProvider.get());
    injectLoadSheetRepository(instance, loadSheetRepositoryProvider.get());
    // The remote selection repository and the selected repository come from two separate
    // providers, and each is assigned to its own field.
    injectRemoteSelectTractorTrailerRepository(instance, remoteSelectTractorTrailerRepositoryProvider.get());
    injectSelectedTractorTrailerRepository(instance, selectedTractorTrailerRepositoryProvider.get());
    injectTractorTrailerRepository(instance, tractorTrailerRepositoryProvider.get());
  }

  /**
   * Each static setter assigns one field with no null check, so passing null clears the activity's
   * reference. The field must be visible from this package for the direct assignment to compile.
   */
  public static void injectRemoteCoDriverRepository(LogReportActivity instance,
      RemoteCoDriverRepository remoteCoDriverRepository) {
    instance.remoteCoDriverRepository = remoteCoDriverRepository;
  }

  public static void injectCoDriverRepository(LogReportActivity instance,
      CoDriverRepository coDriverRepository) {
    instance.coDriverRepository = coDriverRepository;
  }

  public static void injectRemoteLoadSheetRepository(LogReportActivity instance,
      RemoteLoadSheetRepository remoteLoadSheetRepository) {
    instance.remoteLoadSheetRepository = remoteLoadSheetRepository;
  }

  public static void injectLoadSheetRepository(LogReportActivity instance,
      LoadSheetRepository loadSheetRepository) {
    instance.loadSheetRepository = loadSheetRepository;
  }

  /**
   * This setter fills only the remote selection field and leaves the selected-repository field,
   * set by the next setter, as it was.
   */
  public static void injectRemoteSelectTractorTrailerRepository(LogReportActivity instance,
      RemoteSelectTractorTrailerRepository remoteSelectTractorTrailerRepository) {
    instance.remoteSelectTractorTrailerRepository = remoteSelectTractorTrailerRepository;
  }

  public static void injectSelectedTractorTrailerRepository(LogReportActivity instance,
      SelectedTractorTrailerRepository selectedTractorTrailerRepository) {
    instance.selectedTractorTrailerRepository = selectedTractorTrailerRepository;
  }

  /**
   * This is the last of the seven setters. Adding a dependency to LogReportActivity means adding a
   * provider field, a constructor parameter and a create parameter, a get() line in injectMembers,
   * and a setter like this one.
   */
  public static void injectTractorTrailerRepository(LogReportActivity instance,
      TractorTrailerRepository tractorTrailerRepository) {
    instance.tractorTrailerRepository = tractorTrailerRepository;
  }
}
