/*
 * Supplies the AddLoadSheetViewModel key string as a Dagger factory; get forwards to provide,
 * which calls KeyModule.provide and passes the result through checkNotNullFromProvides, so a null
 * name fails at once.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddLoadSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddLoadSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddLoadSheetViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the stateless factory is built on the first create call and that one object is
   * then returned to every caller.
   */
  private static final class InstanceHolder {
    private static final AddLoadSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLoadSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
