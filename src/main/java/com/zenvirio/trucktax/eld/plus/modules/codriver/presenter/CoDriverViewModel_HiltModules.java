/*
 * Registers CoDriverViewModel with Hilt's view model lookup in two halves. KeyModule adds the view
 * model's fully qualified class name to a set of string keys. BindsModule maps that same string to
 * the view model, typed as ViewModel. The two strings must stay identical or the lookup fails.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CoDriverViewModel_HiltModules {
  private CoDriverViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.CoDriverViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.CoDriverViewModel")
    public abstract ViewModel binds(CoDriverViewModel vm);
  }
}
