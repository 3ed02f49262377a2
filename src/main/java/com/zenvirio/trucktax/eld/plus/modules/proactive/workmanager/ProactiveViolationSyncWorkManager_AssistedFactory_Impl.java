/*
 * Implements the assisted factory by forwarding each create call, with the Context and
 * WorkerParameters supplied at run time, to a ProactiveViolationSyncWorkManager_Factory that fills
 * in the injected dependencies.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ProactiveViolationSyncWorkManager_AssistedFactory_Impl implements ProactiveViolationSyncWorkManager_AssistedFactory {
  private final ProactiveViolationSyncWorkManager_Factory delegateFactory;

  ProactiveViolationSyncWorkManager_AssistedFactory_Impl(
      ProactiveViolationSyncWorkManager_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProactiveViolationSyncWorkManager create(Context context, WorkerParameters parameters) {
    // Both runtime arguments pass straight through, and the delegate resolves the remaining
    // constructor arguments from its providers.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<ProactiveViolationSyncWorkManager_AssistedFactory> create(
      ProactiveViolationSyncWorkManager_Factory delegateFactory) {
    // Wraps one Impl in an InstanceFactory, so every get on this Provider returns that same
    // object.
    return InstanceFactory.create(new ProactiveViolationSyncWorkManager_AssistedFactory_Impl(delegateFactory));
  }
}
