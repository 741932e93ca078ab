/*
 * Runnable that carries one image request and, when run on the UI thread, picks a loading path
 * from the url's form. The four paths are inline Base64 data, gif, http or https network image,
 * and packaged asset under "/images". Nothing happens when the view is null, lacks layout params,
 * has a width or height that is not positive, or the url is empty. Urls that fit none of the paths
 * are ignored. The final fields are also read by DrawableTarget and the adapter callbacks after
 * run returns.
 */
package com.braredex.norbeza.weexbase;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.BitmapUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.OssImageHelper;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.apache.weex.WXEnvironment;
import org.apache.weex.common.WXImageStrategy;

class ImageLoadTask implements Runnable {
    final WXImageStrategy strategy;
    final String url;
    final ImageView imageView;
    final GlideImageAdapter adapter;

    ImageLoadTask(GlideImageAdapter adapter, ImageView view, String url, WXImageStrategy strategy) {
        this.adapter = adapter;
        this.imageView = view;
        this.url = url;
        this.strategy = strategy;
    }

    @Override
    public void run() {
        if (imageView != null) { //如果是空的，直接退出不处理了
            // MATCH_PARENT (-1) and WRAP_CONTENT (-2) fail this test, so only views with an
            // explicit pixel size get an image.
            if (imageView.getLayoutParams() != null
                    && imageView.getLayoutParams().width > 0
                    && imageView.getLayoutParams().height > 0) {

                if (CommonUtils.isNullOrEmpty(url)) {
                    return;
                }

                String imageUrl = url;
                // A non-empty result marks the url as inline Base64 data. That prefix is then
                // stripped, leaving only the encoded bytes.
                String imagePrex = BitmapUtils.getBase64ImagePrefix(url);

                if (imagePrex.length() > 0) { //是base64图片
                    imageUrl = imageUrl.replace(imagePrex, "");
                    Bitmap imageBitmap = adapter.decodeBase64Image(imageUrl);
                    // On a failed decode the view keeps whatever it showed. The listener below is
                    // still notified.
                    if (imageBitmap != null) {
                        imageView.setImageBitmap(imageBitmap);
                    }
                    if (strategy.getImageListener() != null) {
                        strategy.getImageListener().onImageFinish(url, imageView, true, null);
                    }
                    return;
                } else if (imageUrl.contains(".gif")) { //gif的静态图片和动态图片
                    String imageUrlNew = imageUrl;
                    if (imageUrlNew.startsWith("//")) {
                        imageUrlNew = "http:" + imageUrlNew;
                    }
                    if (url.startsWith("/images")) {
                        imageUrlNew = "file:///android_asset/dist" + url;
                    }

                    //需要用glide加载
                    if (url.contains("ensureLogo.gif")) { //如果是logo，单独处理
                        adapter.loadLogo(imageUrlNew, strategy, url, imageView);
                    } else {
                        adapter.loadGif(imageUrlNew, strategy, url, imageView);
                    }
                } else if (url.startsWith("https://") || url.startsWith("http://")) { //网络图片
                    int styleSet;
                    if (url.contains("?") || url.contains("@!")) {
                        styleSet = 7;
                    } else {
                        styleSet = 6;
                    }

                    // 打开切图style
                    String resourceUrl = OssImageHelper.getInstance().applyStyle(url, styleSet);

                    // The same default drawable covers loading, failure and a null model.
                    RequestBuilder builder = Glide.with(WXEnvironment.getApplication())
                            .load(resourceUrl)
                            .error(R.drawable.image_default)
                            .placeholder(R.drawable.image_default) //默认图
                            .fallback(R.drawable.image_default);

                    if (strategy.blurRadius > 0) { //处理高斯模糊
                        // transform returns a generic builder, hence the cast. The blur applies
                        // only for a positive radius from the strategy.
                        builder = (RequestBuilder) builder.transform(new BlurTransformation(strategy.blurRadius));
                    }
                    // DrawableTarget shows the placeholder, then the image or the error image, and
                    // tells the listener either way.
                    builder.into(new DrawableTarget(this));

                } else if (url.startsWith("/images")) { //本地资源
                    // Assets are loaded straight into the view. The strategy's listener is not
                    // called on this path.
                    RequestBuilder builder = Glide.with(WXEnvironment.getApplication())
                            .load(Uri.parse("file:///android_asset/dist" + url))
                            .placeholder(R.drawable.image_default) //默认图
                            .error(R.drawable.image_default);
                    builder.into(imageView);
                }
            }

        }
    }
}
