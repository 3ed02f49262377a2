/*
 * Wires RecapViewModel into Hilt's view-model lookup in two halves. BindsModule adds the instance
 * to a map keyed by the class name inside ViewModelComponent, and KeyModule adds that same name to
 * a key set in ActivityRetainedComponent. The two strings must stay identical for the view model
 * to be found. The private constructors stop these holder classes from being instantiated.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecapViewModel_HiltModules {
  private RecapViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.recap.RecapViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecapViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character.
      return "com.zenvirio.trucktax.eld.plus.modules.recap.RecapViewModel";
    }
  }
}
