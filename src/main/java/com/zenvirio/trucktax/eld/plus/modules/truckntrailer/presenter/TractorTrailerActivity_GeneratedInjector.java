/*
 * Declares the hook through which Hilt fills a TractorTrailerActivity's injected members.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter;

public interface TractorTrailerActivity_GeneratedInjector {
  void injectTractorTrailerActivity(TractorTrailerActivity tractorTrailerActivity);
}
