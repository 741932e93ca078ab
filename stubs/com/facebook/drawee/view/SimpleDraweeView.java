// Stand-in for Facebook Fresco's com.facebook.drawee.view.SimpleDraweeView: an ImageView that shows
// the image at a URI. Local URIs (file, content, android.resource) load at once, http(s) ones
// through the Fresco image pipeline; until then the hierarchy's placeholder is shown.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.core.ImagePipeline;

public class SimpleDraweeView extends ImageView {

    private GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchy();
    private Uri currentUri;

    public SimpleDraweeView(Context context) {
        this(context, null);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Here the view sets up Fresco itself. The real SimpleDraweeView throws when Fresco was
        // not initialized before the view is created.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context);
        }
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        this.hierarchy = hierarchy == null ? new GenericDraweeHierarchy() : hierarchy;
        if (currentUri == null) {
            setImageDrawable(this.hierarchy.getPlaceholderImage());
        }
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    /** callerContext only names the caller for the pipeline's bookkeeping; it does not change the image. */
    public void setImageURI(String uriString, Object callerContext) {
        setImageURI(uriString);
    }

    public void setImageURI(Uri uri, Object callerContext) {
        setImageURI(uri);
    }

    @Override
    public void setImageURI(Uri uri) {
        currentUri = uri;
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || uri.toString().isEmpty()) {
            setImageDrawable(hierarchy.getPlaceholderImage());
        } else if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            setImageDrawable(hierarchy.getPlaceholderImage());
            Fresco.getImagePipeline().fetchBitmap(uri, new ImagePipeline.BitmapCallback() {
                @Override
                public void onResult(Uri fetched, Bitmap bitmap) {
                    if (bitmap != null && fetched.equals(currentUri)) {
                        setImageBitmap(bitmap);
                    }
                }
            });
        } else {
            // Local URIs are decoded at once on the UI thread by ImageView. The real view loads
            // every URI through the image pipeline off the UI thread.
            super.setImageURI(uri);
        }
    }
}
