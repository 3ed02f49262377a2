/*
 * Supplies the AddTrailerViewModel key string to Dagger through one shared factory object, which
 * works because the factory has no state.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddTrailerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddTrailerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to KeyModule.provide and passes the result through checkNotNullFromProvides, so a
   * null key is rejected at this point.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddTrailerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the lone instance until create first touches it, relying on
   * JVM class initialization to run this exactly once.
   */
  private static final class InstanceHolder {
    private static final AddTrailerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddTrailerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
