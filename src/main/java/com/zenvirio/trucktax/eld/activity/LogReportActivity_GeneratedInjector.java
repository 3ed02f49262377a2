/*
 * Interface with one void method that accepts a LogReportActivity for member injection.
 */
package com.zenvirio.trucktax.eld.activity;

public interface LogReportActivity_GeneratedInjector {
  void injectLogReportActivity(LogReportActivity logReportActivity);
}
