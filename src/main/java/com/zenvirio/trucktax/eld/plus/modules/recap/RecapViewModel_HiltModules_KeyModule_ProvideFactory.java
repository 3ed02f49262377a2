/*
 * Exposes KeyModule.provide as a Dagger Factory of String. One shared instance is created lazily
 * through the holder class, and both get and provide return the view model's class name.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null, since a value from a provides method may not be null here.
    return Preconditions.checkNotNullFromProvides(RecapViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecapViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
