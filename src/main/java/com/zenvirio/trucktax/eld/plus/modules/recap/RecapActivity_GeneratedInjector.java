/*
 * Declares the member-injection entry point through which Hilt injects the fields of a
 * RecapActivity.
 */
package com.zenvirio.trucktax.eld.plus.modules.recap;

public interface RecapActivity_GeneratedInjector {
  void injectRecapActivity(RecapActivity recapActivity);
}
