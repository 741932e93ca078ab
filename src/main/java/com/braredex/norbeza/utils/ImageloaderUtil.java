/*
 * Prebuilt Universal Image Loader display options. All sets share the same base settings and
 * differ only in their placeholders and displayer. Since each set is static final, it is built
 * once when the class loads and reused by every display call.
 */
package com.braredex.norbeza.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.braredex.norbeza.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal Image Loader 的显示选项：加载中、空地址和失败时的占位图，内存和磁盘缓存。
 */
public class ImageloaderUtil {

    /** 普通图片：默认占位图 */
    public static final DisplayImageOptions options_normal = base()
            .showImageOnLoading(R.drawable.image_default)
            .showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default)
            .build();

    /** 普通图片，圆角 */
    public static final DisplayImageOptions options_normal_yuanjiao = base()
            .showImageOnLoading(R.drawable.image_default)
            .showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default)
            .displayer(new RoundedBitmapDisplayer(12))
            .build();

    /** 头像 */
    public static final DisplayImageOptions options_head = base()
            .showImageOnLoading(R.drawable.default_head)
            .showImageForEmptyUri(R.drawable.default_head)
            .showImageOnFail(R.drawable.default_head)
            .build();

    /** 灰色底的占位 */
    public static final DisplayImageOptions options_gray_background = base()
            .showImageOnLoading(new ColorDrawable(Color.rgb(0xee, 0xee, 0xee)))
            .showImageForEmptyUri(new ColorDrawable(Color.rgb(0xee, 0xee, 0xee)))
            .showImageOnFail(new ColorDrawable(Color.rgb(0xee, 0xee, 0xee)))
            .build();

    /** 房源图：加载前不重置，图片更新时不闪 */
    public static final DisplayImageOptions options_update_house_image = base()
            .resetViewBeforeLoading(false)
            .showImageForEmptyUri(R.drawable.image_default)
            .showImageOnFail(R.drawable.image_default)
            .build();

    /**
     * Every option set starts here: memory and disk caching are on, EXIF orientation is respected
     * so rotated photos show upright, and RGB_565 decoding uses 2 bytes per pixel instead of 4 but
     * drops transparency. A new Builder on each call keeps each set's placeholder settings
     * separate.
     */
    private static DisplayImageOptions.Builder base() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }
}
