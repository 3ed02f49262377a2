/*
 * Declares the entry point that injects a CodriverActivity's members.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.presenter;

public interface CodriverActivity_GeneratedInjector {
  void injectCodriverActivity(CodriverActivity codriverActivity);
}
