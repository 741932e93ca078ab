// Stand-in for Facebook Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy: the layers a
// drawee view shows; here the placeholder drawn while no image is loaded.
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

/**
 * Built directly here; Fresco builds hierarchies through GenericDraweeHierarchyBuilder.
 */
public class GenericDraweeHierarchy {

    private Drawable placeholderImage;

    public void setPlaceholderImage(Drawable drawable) {
        this.placeholderImage = drawable;
    }

    public Drawable getPlaceholderImage() {
        return placeholderImage;
    }
}
