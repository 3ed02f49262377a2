/*
 * Declares the one method through which the dependency graph injects members into an
 * AddLoadSheetActivity.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.presenter;

public interface AddLoadSheetActivity_GeneratedInjector {
  void injectAddLoadSheetActivity(AddLoadSheetActivity addLoadSheetActivity);
}
