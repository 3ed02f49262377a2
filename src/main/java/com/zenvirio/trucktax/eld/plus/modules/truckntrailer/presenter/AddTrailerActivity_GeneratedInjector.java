/*
 * Declares the hook through which Hilt fills an AddTrailerActivity's injected members.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

public interface AddTrailerActivity_GeneratedInjector {
  void injectAddTrailerActivity(AddTrailerActivity addTrailerActivity);
}
