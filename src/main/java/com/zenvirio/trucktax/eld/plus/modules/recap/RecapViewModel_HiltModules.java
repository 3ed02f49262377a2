package com.zenvirio.trucktax.eld.plus.modules.recap;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecapViewModel_HiltModules {
  private RecapViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds RecapViewModel to the ViewModel map under its class name; this string must stay equal
     * to the one in KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.recap.RecapViewModel")
    public abstract ViewModel binds(RecapViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a string set, so the two modules must agree on it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvirio.trucktax.eld.plus.modules.recap.RecapViewModel";
    }
  }
}
