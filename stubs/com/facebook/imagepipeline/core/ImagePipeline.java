// Stand-in for Facebook Fresco's com.facebook.imagepipeline.core.ImagePipeline: fetches an image by
// URI (disk cache first, then the network or a local file/content URI) on a background thread and
// hands the decoded bitmap back on the main thread; clears its disk caches on request.
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.facebook.cache.disk.FileCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImagePipeline {

    public interface BitmapCallback {
        /** Called on the main thread; bitmap is null when the image could not be had. */
        void onResult(Uri uri, Bitmap bitmap);
    }

    private final FileCache mainCache;
    private final FileCache smallCache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ImagePipeline(FileCache mainCache, FileCache smallCache) {
        this.mainCache = mainCache;
        this.smallCache = smallCache;
    }

    public void clearDiskCaches() {
        mainCache.clearAll();
        smallCache.clearAll();
    }

    /** Fetches a network image (http/https) through the main disk cache. */
    public void fetchBitmap(final Uri uri, final BitmapCallback callback) {
        // Every fetch here uses only the main disk cache; the small-image cache is cleared but
        // never filled. Unlike Fresco, no decoded bitmaps are kept in memory.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String key = uri.toString();
                byte[] data = mainCache.read(key);
                if (data == null) {
                    data = download(key);
                    if (data != null) {
                        mainCache.write(key, data);
                    }
                }
                final Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(uri, bitmap);
                    }
                });
            }
        });
    }

    private static byte[] download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() / 100 != 2) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
