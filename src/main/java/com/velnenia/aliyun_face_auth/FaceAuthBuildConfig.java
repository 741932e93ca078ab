/*
 * Build-time constants for this library: a release build type, DEBUG false, and the package name
 * as APPLICATION_ID.
 */
package com.velnenia.aliyun_face_auth;

public final class FaceAuthBuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.velnenia.aliyun_face_auth";
    public static final String BUILD_TYPE = "release";
}
