// Stand-in for Apache Weex's org.apache.weex.common.WXImageStrategy: options of one image load and
// the listener told when it finishes.
package org.apache.weex.common;

import android.widget.ImageView;

import java.util.Map;

/**
 * Only the blur radius and listener are held; Weex's strategy also has placeholder and sharpening
 * options.
 */
public class WXImageStrategy {
    public int blurRadius;
    private ImageListener imageListener;

    public ImageListener getImageListener() {
        return imageListener;
    }

    public void setImageListener(ImageListener listener) {
        this.imageListener = listener;
    }

    public interface ImageListener {
        void onImageFinish(String url, ImageView imageView, boolean result, Map extra);
    }
}
