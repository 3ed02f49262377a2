/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.zenvirio.trucktax.eld;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.zenvirio.trucktax.eld";
  public static final String BUILD_TYPE = "debug";
  // Field from build type: debug
  public static final boolean isLogEnabled = true;
}
