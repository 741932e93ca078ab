/*
 * Loads images into ImageViews through Glide in two ways. The static helpers all start from the
 * application context, so their requests are not bound to an activity or fragment lifecycle. Most
 * of them use default_head or a caller resource as placeholder and error image, and cache both
 * source and result on disk. The ImageLoader methods use the caller's context and size the result
 * with override plus centerCrop or fitCenter. A null uri either leaves the view untouched or sets
 * the fallback resource, depending on the helper.
 */
package com.braredex.norbeza.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.glide.callback.ImageLoader;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements ImageLoader {

	public static void reset(ImageView imageView) {
	}

	/**
	 * Blocks until the bitmap is decoded at size by size, so it has to run off the main thread,
	 * where Glide rejects get(). A null uri returns null, and load failures surface as
	 * ExecutionException.
	 */
	public static Bitmap loadBitmapSync(Object uri, int size) throws InterruptedException, ExecutionException {
		if (uri == null){
			return null;
		}

		return Glide.with(ZZApplication.getInstance())
				.asBitmap()
				.load(uri)
				.error(R.drawable.default_head)
				.into(size,size)
				.get();

	}

	/**
	 * The listener is told of success or failure and can stop Glide from setting the view by
	 * returning true.
	 */
	public static void loadWithListener(ImageView imageView, String uri, RequestListener listener,float thumnailRate){
		Glide.with(ZZApplication.getInstance())
				.load(uri)
				.error(R.drawable.default_head)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.default_head)
				.listener(listener)
				.into(imageView);
	}

	public static void loadUri(ImageView imageView, Uri uri) {
		// A null uri returns before Glide is called, so the view keeps its current content.
		if(uri == null) {
			return;
		}

		Glide.with(ZZApplication.getInstance())
				.load(uri)
				.error(R.drawable.default_user_icon)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop()
				.into(imageView);
	}

	public static void loadDefault(ImageView imageView, Object uri) {
		loadWithError(imageView, uri, R.drawable.default_head);
	}

	public static void loadWithError(ImageView imageview, Object uri, int errorResId) {
		if(uri == null) {
			return;
		}

		// One resource serves as both placeholder and error image, so a failed load looks the same
		// as one still in progress.
		Glide.with(ZZApplication.getInstance())
				.load(uri)
				.error(errorResId)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop()
				.placeholder(errorResId)
				.into(imageview);
	}

	public static void loadResized(ImageView imageview, Object uri, int errorResId, int width, int height) {
		if(uri == null) {
			return;
		}
		LogUtils.v("loadImage uri  " + uri +" width "+ width +" height "+ height );
		// override decodes to exactly width by height after centerCrop; for example, a 400 by 400
		// source with 200 by 100 comes out as the middle strip scaled to 200 by 100.
		Glide.with(ZZApplication.getInstance())
				.load(uri)
				.error(errorResId)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop()
				.override(width,height)
				.placeholder(errorResId)
				.into(imageview);
	}


	public static void loadStringWithFallback(ImageView img, String url, int fallbackResId) {
		if (url == null) {
			// Unlike loadWithError, a null url shows the fallback at once instead of leaving the
			// view unchanged.
			img.setImageResource(fallbackResId);
			return;
		}

		Glide.with(ZZApplication.getInstance())
				.load(url)
				.error(fallbackResId)
				.placeholder(fallbackResId)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop()
				.into(img);
	}

	public static void loadWithCallback(ImageView imageView, String url, RequestListener listener){
		// No placeholder, error image or cache strategy is set, so Glide's defaults apply and the
		// listener is the only sign of a failure.
		Glide.with(ZZApplication.getInstance())
				.load(url)
				.listener(listener)
				.into(imageView);
	}

	public static void loadWithErrorNoPlaceholder(ImageView img, String url, int errorResId) {
		if (url == null) {
			img.setImageResource(errorResId);
			return;
		}

		Glide.with(ZZApplication.getInstance())
				.load(url)
				.error(errorResId)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.centerCrop()
				.into(img);
	}


	public static void loadDrawableTransformed(ImageView img, Drawable drawable, int degree) {
		// The RoundedCenterCrop is built from the application context and degree, and apply merges
		// it with the options set elsewhere in the chain.
		RequestOptions requestOptions = new RequestOptions().transform(new RoundedCenterCrop(ZZApplication.getInstance(), degree));

		Glide.with(ZZApplication.getInstance())
				.load(drawable)
				.error(R.drawable.default_head)
				.placeholder(R.drawable.default_head)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.apply(requestOptions)
				.into(img);
	}

	public static void loadTransformed(ImageView img, String url, int degree) {
		RequestOptions requestOptions = new RequestOptions().transform(new RoundedCenterCrop(ZZApplication.getInstance(), degree));

		Glide.with(ZZApplication.getInstance())
				.load(url)
				.error(R.drawable.default_head)
				.placeholder(R.drawable.default_head)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.apply(requestOptions)
				.into(img);
	}

	@Override
	public boolean supportsGif() {
		// Matches loadGif, which decodes with asGif.
		return true;
	}

	@Override
	public void loadGif(
			Context context, int width, int height, final ImageView target,  Uri uri) {
		// fitCenter scales the animation to fit inside width by height and keeps its aspect ratio.
		Glide.with(context)
				.asGif()
				.load(uri)
				.override(width, height)
				.fitCenter()
				.into(target);
	}

	@Override
	public void loadBitmapResized(Context context, int size, Drawable errorDrawable, ImageView target, Uri uri) {
		// errorDrawable is only set as placeholder; because no error drawable is set, Glide also
		// shows the placeholder when the load fails.
		Glide.with(context)
				.asBitmap()
				.load(uri)
				.centerCrop()
				.override(size,size)
				.placeholder(errorDrawable)
				.into(target);
	}

	@Override
	public void loadImage(Context context, int width, int height, ImageView target,  Uri uri) {
		Glide.with(context)
				.load(uri)
				.override(width, height)
				.fitCenter()
				.into(target);
	}



	@Override public void loadBitmapPlaceholder(
			Context context, int size, Drawable placeholderDrawable, final ImageView target,  Uri uri) {
		// The result matches loadBitmapResized, because the order of centerCrop, placeholder and
		// override in the chain does not change the outcome.
		Glide.with(context)
				.asBitmap()
				.load(uri)
				.centerCrop()
				.placeholder(placeholderDrawable)
				.override(size, size)
				.into(target);
	}
}
