/*
 * Fixed build constants that mark this Flutter bridge as a non-debug release build.
 */
package com.adyen.checkout.flutter;

public final class FlutterBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.flutter";
}
