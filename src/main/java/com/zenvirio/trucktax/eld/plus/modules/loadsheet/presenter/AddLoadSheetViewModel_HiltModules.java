/*
 * Registers AddLoadSheetViewModel with Hilt's view model lookup in two parts: BindsModule puts the
 * instance into a map keyed by the class's fully qualified name, and KeyModule adds that same name
 * to a set of strings.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddLoadSheetViewModel_HiltModules {
  private AddLoadSheetViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key is the same string that KeyModule.provide returns, so the set entry and the map
     * entry both name this view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter.AddLoadSheetViewModel")
    public abstract ViewModel binds(AddLoadSheetViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter.AddLoadSheetViewModel";
    }
  }
}
