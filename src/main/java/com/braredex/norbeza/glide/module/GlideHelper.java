/*
 * Static pass-throughs to Glide's singleton: lookup, cache directories, test-only init and
 * teardown hooks, and request managers for each kind of host. The with methods cast Glide's
 * RequestManager to GlideRequestManager, which only succeeds when Glide is configured to create
 * that subclass; otherwise a ClassCastException is thrown.
 */
package com.braredex.norbeza.glide.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideHelper {
    /**
     * Private so that the class holds only static helpers and is never instantiated.
     */
    private GlideHelper() {
    }  // Utility class.

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Returns null when Glide cannot find or create its cache directory.
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String url) {
        // The string becomes the name of a subdirectory under the app's cache directory; nothing
        // is fetched from it.
        return Glide.getPhotoCacheDir(context, url);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void initWithBuilder(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Installs the builder's configuration as the singleton; this has to run before the first
        // Glide.get or with call, since those create a default instance.
        Glide.init(context, builder);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    @Deprecated
    public static void initWithGlide(Glide glide) {
        Glide.init(glide);
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void isInitialized() {
        Glide.isInitialized();
    }

    @VisibleForTesting
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Clears the singleton so that the next use builds a fresh one.
        Glide.tearDown();
    }

    @NonNull
    @Deprecated
    public static GlideRequestManager withActivity(@NonNull Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    @NonNull
    @Deprecated
    public static GlideRequestManager withFragment(@NonNull Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager withContext(@NonNull Context context) {
        // Requests from an application context follow the application lifecycle instead of pausing
        // or stopping with a screen.
        return (GlideRequestManager) Glide.with(context);
    }

    @NonNull
    public static GlideRequestManager withView(@NonNull View view) {
        // Glide ties the request to the lifecycle of the fragment or activity that holds the view.
        return (GlideRequestManager) Glide.with(view);
    }

    @NonNull
    public static GlideRequestManager withSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequestManager withFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }
}
