/*
 * Supplies RecapRepository instances through one lazily created factory; every get builds a new
 * repository with the no-argument constructor, because it has no dependencies.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap.repository;

import dagger.internal.Factory;

public final class RecapRepository_Factory implements Factory<RecapRepository> {
  @Override
  public RecapRepository get() {
    return newInstance();
  }

  public static RecapRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecapRepository newInstance() {
    return new RecapRepository();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays creating the shared factory until create first touches it.
     */
    private static final RecapRepository_Factory INSTANCE = new RecapRepository_Factory();
  }
}
