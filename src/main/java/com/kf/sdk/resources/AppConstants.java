/*
 * Holds fixed build settings as public static final constants: package, flavor, variant and
 * library names, version code and name, build type, and a debug flag set to false.
 */
package com.kf.sdk.resources;

/**
 * Build configuration values.
 */
public final class AppConstants {
  public static final String packageName = "com.kf.sdk.resources";
  public static final String flavor = "armAll";
  public static final String sdkName = "kf";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";
  public static final String variantName = "kfArmAll";
  public static final String buildType = "release";
  public static final boolean debug = false;
  public static final String vendorPrefix = "hh";
  public static final String libraryName = "kf";
}
