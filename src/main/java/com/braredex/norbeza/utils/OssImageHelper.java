/*
 * Builds image URLs with x-oss-process parameters and preloads images through Glide. URL changes
 * apply only when the URL contains HOST; any other URL is returned unchanged. buildResizeUrl
 * appends resize parameters chosen by a resize-mode constant, and applyStyle appends a named style
 * chosen by a style constant. A single eager instance is shared through getInstance, while
 * preloadImage is static.
 */
package com.braredex.norbeza.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import callback.ImageLoadCallback;

public class OssImageHelper {
    /**
     * The style constants run from 0 to 7 across this class. 7 (STYLE_NONE) leaves a URL
     * untouched, and unlisted values fall back to the auto-orient style.
     */
    static public final int STYLE_AVATAR = 0;
    static public final int STYLE_NOTE_ITEM = 1;

    private OssImageHelper() {}

    private static OssImageHelper INSTANCE = new OssImageHelper();

    public static OssImageHelper getInstance() {
        return INSTANCE;
    }

    public final static String HOST = "pic.imagecdn.example";

    public final static int STYLE_NONE = 7;

    /**
     * Source-retained and without members, so it only marks parameters and restricts no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageStyle {}

    /**
     * Downloads the image to a cache File without displaying it. callback must be non-null, and
     * both listener methods return false so that Glide still does its normal handling.
     */
    public static void preloadImage(Context context, String url, ImageLoadCallback callback) {
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .listener(new RequestListener<File>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                    callback.fail();
                    return false;
                }
                @Override
                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                    callback.onSuccess(resource);
                    return false;
                }
            }).preload();
    }

    /**
     * Resize modes for buildResizeUrl. RESIZE_NONE, RESIZE_ORIGINAL and any unlisted value take
     * the default branch and leave the URL as it was.
     */
    public final static int BOUND = 0;
    public final static int FIXED_SIZE = 1;
    public final static int SCALE_SMALL = 2;
    public final static int CENTER = 3;
    public final static int SCALE = 4;
    public final static int RESIZE_NONE = 5;
    public final static int RESIZE_ORIGINAL = 6;

    /**
     * Null or empty input gives "". resizeType is unboxed by the switch, so it must be non-null
     * for a matching URL.
     */
    public String buildResizeUrl(String originUrl, Integer height, Integer width, Integer resizeType) {
        if (CommonUtils.isNullOrEmpty(originUrl)) {
            return "";
        }
        StringBuffer sb = new StringBuffer(originUrl);
        if (originUrl.contains(HOST)) {
            switch (resizeType) {
                case FIXED_SIZE:
                    // For example, height 200 and width 300 append
                    // "?x-oss-process=image/resize,m_fixed,h_200,w_300/format,webp".
                    sb.append("?x-oss-process=image/resize,m_fixed,h_").append(String.valueOf(height)).append(",w_").append(String.valueOf(width)).append("/format,webp");
                    break;
                case CENTER:
                    sb.append("?x-oss-process=image/resize,m_mfit,h_").append(String.valueOf(height)).append(",w_").append(String.valueOf(width)).append("/format,webp");
                    break;
                case BOUND:
                    // BOUND sets only the height and, unlike the other modes, adds no webp
                    // conversion.
                    sb.append("?x-oss-process=image/resize,h_").append(String.valueOf(height));
                    break;
                case SCALE_SMALL:
                    sb.append("?x-oss-process=image/resize,m_lfit,h_").append(String.valueOf(height)).append(",w_").append(String.valueOf(width)).append("/format,webp");
                    break;
                case SCALE:
                    sb.append("?x-oss-process=image/resize,m_fill,h_").append(String.valueOf(height)).append(",w_").append(String.valueOf(width)).append("/format,webp");
                    break;
                default:
                    break;
            }
            return sb.toString();
        }
        return originUrl;
    }

    public final static String AVATAR_STYLE = "?x-oss-process=style/avatar";
    public final static String NOTE_ITEM_STYLE = "?x-oss-process=style/noteitem-cell";
    public final static String HOME_TOP_STYLE = "?x-oss-process=style/home-top";
    public final static String HOUSE_AROUND_STYLE = "?x-oss-process=style/house-around";
    public final static String HOME_ITEM_STYLE = "?x-oss-process=style/home-item";
    public final static String HOUSE_LIST_STYLE = "?x-oss-process=style/house-list";
    public final static String AUTO_ORIENT_WEBP_STYLE = "?x-oss-process=image/auto-orient,0/format,webp";

    public final static int STYLE_AUTO_ORIENT = 6;
    public final static int STYLE_HOUSE_LIST = 5;
    public final static int STYLE_HOME_ITEM = 4;
    public final static int STYLE_HOUSE_AROUND = 3;
    public final static int STYLE_HOME_TOP = 2;

    public String applyStyle(String originUrl, @ImageStyle int imageStyle) {
        // Null gives "". An empty string comes back unchanged, because it cannot contain HOST.
        if (originUrl == null) {
            return "";
        }
        if (originUrl.contains(HOST)) {
            StringBuffer sb = new StringBuffer(originUrl);
            switch (imageStyle) {
                case OssImageHelper.STYLE_AVATAR:
                    originUrl = sb.append(AVATAR_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_HOUSE_AROUND:
                    originUrl = sb.append(HOUSE_AROUND_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_NOTE_ITEM:
                    originUrl = sb.append(NOTE_ITEM_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_HOME_TOP:
                    originUrl = sb.append(HOME_TOP_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_HOME_ITEM:
                    originUrl = sb.append(HOME_ITEM_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_HOUSE_LIST:
                    originUrl = sb.append(HOUSE_LIST_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_AUTO_ORIENT:
                    originUrl = sb.append(AUTO_ORIENT_WEBP_STYLE).toString();
                    break;
                case OssImageHelper.STYLE_NONE:
                    break;
                default:
                    // Unknown style values get the same auto-orient webp suffix as
                    // STYLE_AUTO_ORIENT.
                    originUrl = sb.append(AUTO_ORIENT_WEBP_STYLE).toString();
                    break;
            }
        }
        return originUrl;
    }
}
