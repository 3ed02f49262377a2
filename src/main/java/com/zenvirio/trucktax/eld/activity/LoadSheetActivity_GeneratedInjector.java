/*
 * Interface with one void method that accepts a LoadSheetActivity for member injection.
 */
package com.zenvirio.trucktax.eld.activity;

public interface LoadSheetActivity_GeneratedInjector {
  void injectLoadSheetActivity(LoadSheetActivity loadSheetActivity);
}
