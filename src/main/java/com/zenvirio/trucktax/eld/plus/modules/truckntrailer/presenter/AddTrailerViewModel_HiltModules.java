/*
 * Registers AddTrailerViewModel with Hilt's view-model support in two halves. BindsModule puts the
 * instance into a map of ViewModel keyed by the class's full name, and KeyModule adds that same
 * name to a set of keys. The two strings must stay identical, because the key set is what lets the
 * map entry be found.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddTrailerViewModel_HiltModules {
  private AddTrailerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.AddTrailerViewModel")
    public abstract ViewModel binds(AddTrailerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.AddTrailerViewModel";
    }
  }
}
