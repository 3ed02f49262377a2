/*
 * Supplies the KeyModule class-name string as a Dagger Factory. One shared instance is held in
 * InstanceHolder, and provide fails if the module returns null.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoDriverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CoDriverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CoDriverViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final CoDriverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoDriverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
