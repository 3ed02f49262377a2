/*
 * Registers TractorTrailerViewModel with Hilt's view-model support in two halves. BindsModule
 * places the instance in a map of ViewModel keyed by the class's full name, and KeyModule
 * contributes that same name to a set of keys. Both strings must match exactly for the registered
 * view model to be found.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TractorTrailerViewModel_HiltModules {
  private TractorTrailerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel")
    public abstract ViewModel binds(TractorTrailerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerViewModel";
    }
  }
}
