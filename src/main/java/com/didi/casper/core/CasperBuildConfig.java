/*
 * Compile-time constants that mark this module as a non-debug release build and give its package
 * name.
 */
package com.didi.casper.core;

public final class CasperBuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.didi.casper.core";
  public static final String buildType = "release";
}
