// Stand-in for the WeWork SDK's com.tencent.wework.api.model.WWMediaImage: an image to share.
package com.tencent.wework.api.model;

import android.graphics.Bitmap;

public class WWMediaImage extends WWMediaMessage {
    public String fileName;
    public String filePath;
    private final Bitmap bitmap;

    public WWMediaImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
