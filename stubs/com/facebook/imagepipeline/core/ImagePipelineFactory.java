// Stand-in for Facebook Fresco's com.facebook.imagepipeline.core.ImagePipelineFactory: holds the
// image pipeline and its two disk caches (main and small images) under the app's cache dir.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

import java.io.File;

public class ImagePipelineFactory {

    private final FileCache mainDiskStorageCache;
    private final FileCache smallImageDiskStorageCache;
    private final ImagePipeline imagePipeline;

    /** @param context the app's context, or null when no image was ever asked for (empty caches) */
    public ImagePipelineFactory(Context context) {
        // This factory is built from a Context here; Fresco's ImagePipelineFactory is built from
        // an ImagePipelineConfig.
        File cacheDir = context == null ? null : context.getCacheDir();
        mainDiskStorageCache = new FileCache(cacheDir == null ? null : new File(cacheDir, "image_cache"));
        smallImageDiskStorageCache = new FileCache(cacheDir == null ? null : new File(cacheDir, "image_small_cache"));
        imagePipeline = new ImagePipeline(mainDiskStorageCache, smallImageDiskStorageCache);
    }

    public FileCache getMainDiskStorageCache() {
        return mainDiskStorageCache;
    }

    public FileCache getSmallImageDiskStorageCache() {
        return smallImageDiskStorageCache;
    }

    public ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
