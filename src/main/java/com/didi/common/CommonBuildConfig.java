/*
 * Compile-time constants that mark this module as a non-debug release build and give its package
 * name.
 */
package com.didi.common;

public final class CommonBuildConfig {
  public static final boolean debug = false;
  public static final String packageName = "com.didi.common";
  public static final String buildType = "release";
}
