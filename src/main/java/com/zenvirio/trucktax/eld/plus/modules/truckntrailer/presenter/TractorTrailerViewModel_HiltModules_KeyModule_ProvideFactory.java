/*
 * Supplies the TractorTrailerViewModel key string to Dagger through one shared, stateless factory
 * object.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TractorTrailerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TractorTrailerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Forwards to KeyModule.provide and fails through checkNotNullFromProvides if that returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TractorTrailerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single instance is created on the first call to create, with the JVM
   * guaranteeing one-time initialization.
   */
  private static final class InstanceHolder {
    private static final TractorTrailerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TractorTrailerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
