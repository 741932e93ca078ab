/*
 * Implements Weex's image loader with Glide. setImage wraps each request in an ImageLoadTask and
 * runs it on the main thread. The task sorts the url and calls back into loadGif, loadLogo or
 * decodeBase64Image. The two Glide methods load straight into the given view and report to the
 * strategy's listener with the untouched original url. Requests are built on the application
 * context, so they follow the application's lifecycle rather than a page's.
 */
package com.braredex.norbeza.weexbase;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.apache.weex.WXEnvironment;
import org.apache.weex.WXSDKManager;
import org.apache.weex.adapter.IWXImgLoaderAdapter;
import org.apache.weex.common.WXImageStrategy;
import org.apache.weex.dom.WXImageQuality;

public class GlideImageAdapter implements IWXImgLoaderAdapter {
    @Override
    public void setImage(String url, final ImageView view, WXImageQuality quality,
                         final WXImageStrategy strategy) {
        ImageLoadTask imageTask = new ImageLoadTask(this, view, url, strategy);
        // The task sets views, so it must run on the UI thread: it runs at once when the caller is
        // already on the main looper's thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            imageTask.run();
        } else {
            // A zero delay still queues the task behind pending UI work, so the load starts after
            // setImage has returned.
            WXSDKManager.getInstance().postOnUiThread(imageTask, 0);
        }
    }

    /**
     * 加载普通的gif
     */
    final void loadGif(final String url, final WXImageStrategy strategy, final String originalUrl, final ImageView view) {

        // The test is on the original url, not the rewritten one, so "/images/loading.gif" takes
        // this branch. It is the only path that keeps Glide's memory cache. Both branches cache to
        // disk with ALL, which keeps the source data and the decoded result.
        if (originalUrl.contains("loading")) {
            RequestBuilder builder = Glide.with(WXEnvironment.getApplication())
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The listener only notifies. Glide itself still puts the drawable, or nothing on
            // failure, into the view.
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (strategy.getImageListener() != null) {
                        strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                    }
                    // Returning false means the event is not consumed, so Glide goes on to update
                    // the target view.
                    return false;
                }
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (strategy.getImageListener() != null) {
                        // Failures are reported with the same original url and view as a
                        // successful load.
                        strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                    }
                    return false;
                }
            }).into(view);

        } else {
            // Skipping the memory cache makes every load of this url come from the disk cache or
            // the network instead of an in-memory copy.
            RequestBuilder builder = Glide.with(WXEnvironment.getApplication())
                    .load(url)
                    .skipMemoryCache(true) //关闭内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (strategy.getImageListener() != null) {
                        strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                    }
                    return false;
                }
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (strategy.getImageListener() != null) {
                        strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                    }
                    return false;
                }
            }).into(view);
        }
    }

    /**
     * 加载logo
     */
    final void loadLogo(String url, final WXImageStrategy strategy, final String originalUrl, final ImageView view) {
        // Same request setup as the non-loading gif branch: memory cache off, full disk caching,
        // and the result set on the view by Glide.
        RequestBuilder builder = Glide.with(WXEnvironment.getApplication())
                .load(url)
                .skipMemoryCache(true) //关闭内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (strategy.getImageListener() != null) {
                    strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                }
                return false;
            }
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (strategy.getImageListener() != null) {
                    strategy.getImageListener().onImageFinish(originalUrl, view, true, null);
                }
                return false;
            }
        }).into(view);
    }

    /**
     * Base64 图片的处理
     */
    public Bitmap decodeBase64Image(String string) {
        // Callers must handle null. It is returned for malformed Base64, where decode throws
        // IllegalArgumentException. It is also returned when the bytes do not form a decodable
        // image, since BitmapFactory returns null then.
        byte[] bytes;
        try {
            bytes = Base64.decode(string, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
