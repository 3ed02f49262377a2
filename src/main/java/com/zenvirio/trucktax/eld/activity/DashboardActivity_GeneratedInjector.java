/*
 * Interface with one void method that accepts a DashboardActivity for member injection.
 */
package com.zenvirio.trucktax.eld.activity;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
