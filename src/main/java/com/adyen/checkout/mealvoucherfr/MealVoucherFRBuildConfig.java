/*
 * Fixed constants that name the meal voucher FR package and mark it as a non-debug release build
 * at version 5.16.0.
 */
package com.adyen.checkout.mealvoucherfr;

public final class MealVoucherFRBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.mealvoucherfr";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "5.16.0";
}
