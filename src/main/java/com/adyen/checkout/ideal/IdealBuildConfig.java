/*
 * Fixed constants that name this library's package and mark it as a non-debug release build at
 * version 5.16.0.
 */
package com.adyen.checkout.ideal;

public final class IdealBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.ideal";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "5.16.0";
}
