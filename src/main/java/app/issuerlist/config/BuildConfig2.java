/*
 * Generated constants for a release build of the library module, with debugging switched off.
 */
package app.issuerlist.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.issuerlist";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.16.0";
}
