package app.compress.config;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig2 {
  /**
   * Compile-time constants are inlined into callers, so a change needs callers recompiled.
   */
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.fluttercandies.flutter_image_compress";
  public static final String BUILD_TYPE = "release";
}
