/*
 * Build constants fixed for a release build, with debug off, plus the library package name and
 * version string.
 */
package app.config2;

public final class BuildConfig2 {
    // Fields from build type: release
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.adyen.checkout.econtext";
    public static final String VERSION_NAME = "5.16.0";
}
