/*
 * Fixed build constants: a release build type, debugging off, and a package name string.
 */
package app.photopicker;

public final class BuildConfig2 {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.velnenia.photopicker.flutter_android_photo_picker";
}
