/*
 * Builds Glide request options through static factories and chained setters that keep this
 * subclass as the return type. Each factory makes a new instance and sets one option on it, except
 * six (fit-center, center-inside, center-crop, circle-crop, no-animation, no-transformation) that
 * share one instance each, built on first call and auto-cloned. Every override calls the
 * RequestOptions version and casts its result back, so a chain such as
 * withPriority(p).override(100).circleCrop() stays typed as CachedRequestOptions from start to
 * end. The six static fields are the only state kept between calls.
 */
package com.braredex.norbeza.glide.module;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Final, and adds no fields of its own, so its whole state lives in RequestOptions and all the
 * overrides only narrow the return type.
 */
public final class CachedRequestOptions extends RequestOptions implements Cloneable {
    // Shared, locked instances created on first use
    private static CachedRequestOptions centerCropOptions;
    private static CachedRequestOptions centerInsideOptions;
    private static CachedRequestOptions circleCropOptions;
    private static CachedRequestOptions fitCenterOptions;
    private static CachedRequestOptions dontTransformOptions;
    private static CachedRequestOptions dontAnimateOptions;

    @CheckResult
    @NonNull
    public static CachedRequestOptions withErrorDrawable(@Nullable Drawable arg) {
        // Each non-shared factory returns a fresh, unlocked object, so a caller may keep chaining
        // setters on it without changing the options of any other request.
        return new CachedRequestOptions().error(arg);
    }


    @CheckResult
    @NonNull
    public static CachedRequestOptions withFitCenter() {
        // The check and the build both run only while the field is still null; later calls return
        // the same object with no further work.
        if (fitCenterOptions == null) {
            fitCenterOptions =
                    new CachedRequestOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withFormat(@NonNull DecodeFormat arg) {
        return new CachedRequestOptions().format(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withFrame(@IntRange(from = 0) long arg) {
        // Glide takes this value as a frame time in microseconds when decoding a still frame from
        // video.
        return new CachedRequestOptions().frame(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withDontAnimate() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions =
                    new CachedRequestOptions().dontAnimate().autoClone();
        }
        return dontAnimateOptions;
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withDontTransform() {
        if (dontTransformOptions == null) {
            dontTransformOptions =
                    new CachedRequestOptions().dontTransform().autoClone();
        }
        return dontTransformOptions;
    }

    @CheckResult
    @NonNull
    public static <T> CachedRequestOptions withOption(@NonNull Option<T> arg1, @NonNull T arg2) {
        // The generic T ties the value to the option's key type, so a mismatched pair fails at
        // compile time rather than when the option is read.
        return new CachedRequestOptions().set(arg1, arg2);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withSquareOverride(int arg) {
        // override(int) uses one size for both sides, so withSquareOverride(200) asks for a 200 by
        // 200 result.
        return new CachedRequestOptions().override(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withOverrideSize(int arg1, int arg2) {
        // Width comes first, then height; withOverrideSize(300, 150) gives 300 wide by 150 high.
        return new CachedRequestOptions().override(arg1, arg2);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withPlaceholderRes(@DrawableRes int arg) {
        return new CachedRequestOptions().placeholder(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withPlaceholderDrawable(@Nullable Drawable arg) {
        return new CachedRequestOptions().placeholder(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withTransformation(@NonNull Transformation<Bitmap> arg) {
        // Sets a required Bitmap transformation, unlike the optionalTransform overrides further
        // down.
        return new CachedRequestOptions().transform(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withPriority(@NonNull Priority arg) {
        return new CachedRequestOptions().priority(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withCenterCrop() {
        if (centerCropOptions == null) {
            // Same first-use pattern as fit-center; a caller who needs center-crop plus more
            // options gets a copy when chaining, not a changed shared instance.
            centerCropOptions =
                    new CachedRequestOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withCenterInside() {
        if (centerInsideOptions == null) {
            centerInsideOptions =
                    new CachedRequestOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withSignature(@NonNull Key arg) {
        return new CachedRequestOptions().signature(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withCircleCrop() {
        if (circleCropOptions == null) {
            circleCropOptions =
                    new CachedRequestOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withSizeMultiplier(@FloatRange(from = 0, to = 1) float arg) {
        // The multiplier scales the target size before loading, so 0.5 on a 400 by 300 target
        // loads at 200 by 150.
        return new CachedRequestOptions().sizeMultiplier(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withSkipMemoryCache(boolean arg) {
        return new CachedRequestOptions().skipMemoryCache(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withDecodeType(@NonNull Class<?> arg) {
        return new CachedRequestOptions().decode(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withTimeout(@IntRange(from = 0) int arg) {
        // Glide reads this as milliseconds.
        return new CachedRequestOptions().timeout(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withDiskCacheStrategy(@NonNull DiskCacheStrategy arg) {
        return new CachedRequestOptions().diskCacheStrategy(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withDownsample(@NonNull DownsampleStrategy arg) {
        return new CachedRequestOptions().downsample(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withEncodeFormat(@NonNull Bitmap.CompressFormat arg) {
        return new CachedRequestOptions().encodeFormat(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withEncodeQuality(@IntRange(from = 0, to = 100) int arg) {
        // The quality is on the 0 to 100 scale that Bitmap.compress uses, and only matters for
        // lossy encode formats.
        return new CachedRequestOptions().encodeQuality(arg);
    }

    @CheckResult
    @NonNull
    public static CachedRequestOptions withErrorRes(@DrawableRes int arg) {
        return new CachedRequestOptions().error(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions fallback(@DrawableRes int arg) {
        // The fallback drawable shows when the model being loaded is null, which differs from the
        // error drawable shown when a load fails.
        return (CachedRequestOptions) super.fallback(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions fallback(@Nullable Drawable arg) {
        return (CachedRequestOptions) super.fallback(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions fitCenter() {
        return (CachedRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions format(@NonNull DecodeFormat arg) {
        return (CachedRequestOptions) super.format(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions frame(@IntRange(from = 0) long arg) {
        return (CachedRequestOptions) super.frame(arg);
    }

    @Override
    @NonNull
    public CachedRequestOptions lock() {
        // Marks this object locked in place and returns it, so later setters on the same object
        // throw instead of changing it; that is why no CheckResult is asked for here.
        return (CachedRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions onlyRetrieveFromCache(boolean arg) {
        // When true the load only takes results already cached and fails rather than fetch from
        // the source.
        return (CachedRequestOptions) super.onlyRetrieveFromCache(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions optionalCenterCrop() {
        // The optional variants apply their transformation only where the decoded resource type
        // has a matching one, and do not make a transformation required.
        return (CachedRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions optionalCenterInside() {
        return (CachedRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions optionalCircleCrop() {
        return (CachedRequestOptions) super.optionalCircleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions optionalFitCenter() {
        return (CachedRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions optionalTransform(@NonNull Transformation<Bitmap> arg) {
        return (CachedRequestOptions) super.optionalTransform(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> CachedRequestOptions optionalTransform(@NonNull Class<Y> arg1,
            @NonNull Transformation<Y> arg2) {
        // The class argument picks the resource type the transformation applies to, and Y keeps
        // the two arguments in step.
        return (CachedRequestOptions) super.optionalTransform(arg1, arg2);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions override(int arg) {
        return (CachedRequestOptions) super.override(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions override(int arg1, int arg2) {
        return (CachedRequestOptions) super.override(arg1, arg2);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions placeholder(@DrawableRes int arg) {
        // The placeholder shows while the load is in progress.
        return (CachedRequestOptions) super.placeholder(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions placeholder(@Nullable Drawable arg) {
        return (CachedRequestOptions) super.placeholder(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions apply(@NonNull BaseRequestOptions<?> arg) {
        // Copies over the options that are set on the argument, so settings from arg win where
        // both have a value and the rest of this object stays as it was.
        return (CachedRequestOptions) super.apply(arg);
    }

    @Override
    @NonNull
    public CachedRequestOptions autoClone() {
        // Like lock, this changes the object itself and returns it, so no CheckResult is needed;
        // the shared factory fields are built through it.
        return (CachedRequestOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions priority(@NonNull Priority arg) {
        return (CachedRequestOptions) super.priority(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions centerCrop() {
        return (CachedRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> CachedRequestOptions set(@NonNull Option<Y> arg1, @NonNull Y arg2) {
        return (CachedRequestOptions) super.set(arg1, arg2);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions centerInside() {
        return (CachedRequestOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions signature(@NonNull Key arg) {
        return (CachedRequestOptions) super.signature(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions circleCrop() {
        return (CachedRequestOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float arg) {
        return (CachedRequestOptions) super.sizeMultiplier(arg);
    }

    @Override
    @CheckResult
    public CachedRequestOptions clone() {
        // Returns a new unlocked copy, so a locked or shared instance can be turned into one the
        // caller may change; the cast relies on clone keeping the runtime class.
        return (CachedRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions skipMemoryCache(boolean arg) {
        return (CachedRequestOptions) super.skipMemoryCache(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions decode(@NonNull Class<?> arg) {
        // Sets the resource class the load should decode to.
        return (CachedRequestOptions) super.decode(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions theme(@Nullable Resources.Theme arg) {
        // The theme is used when loading drawables from resources for this request.
        return (CachedRequestOptions) super.theme(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions disallowHardwareConfig() {
        // Stops hardware bitmaps from being used for this load.
        return (CachedRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions timeout(@IntRange(from = 0) int arg) {
        return (CachedRequestOptions) super.timeout(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy arg) {
        // Picks which data, if any, goes to the disk cache for this request.
        return (CachedRequestOptions) super.diskCacheStrategy(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions transform(@NonNull Transformation<Bitmap> arg) {
        return (CachedRequestOptions) super.transform(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions dontAnimate() {
        return (CachedRequestOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> CachedRequestOptions transform(@NonNull Class<Y> arg1,
            @NonNull Transformation<Y> arg2) {
        // The required counterpart of the two-argument optionalTransform, for a resource type
        // other than Bitmap.
        return (CachedRequestOptions) super.transform(arg1, arg2);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions dontTransform() {
        return (CachedRequestOptions) super.dontTransform();
    }

    /**
     * The method must be final because the language allows SafeVarargs only on static, final or
     * private methods.
     */
    @SafeVarargs
    @Override
    @Deprecated
    @CheckResult
    @NonNull
    public final CachedRequestOptions transforms(@NonNull Transformation<Bitmap>... args) {
        // Kept for callers of the older name; it hands the same array to the base transforms
        // method.
        return (CachedRequestOptions) super.transforms(args);
    }

    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final CachedRequestOptions transform(@NonNull Transformation<Bitmap>... args) {
        // Several transformations passed here are applied in the order given, as one combined
        // transformation.
        return (CachedRequestOptions) super.transform(args);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions downsample(@NonNull DownsampleStrategy arg) {
        // The downsample strategy decides how the source is scaled down to fit the requested size
        // while decoding.
        return (CachedRequestOptions) super.downsample(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions useAnimationPool(boolean arg) {
        return (CachedRequestOptions) super.useAnimationPool(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat arg) {
        // Sets the format used when a Bitmap result is encoded, such as for the disk cache.
        return (CachedRequestOptions) super.encodeFormat(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions useUnlimitedSourceGeneratorsPool(boolean arg) {
        return (CachedRequestOptions) super.useUnlimitedSourceGeneratorsPool(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int arg) {
        return (CachedRequestOptions) super.encodeQuality(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions error(@DrawableRes int arg) {
        // The error drawable shows when the load fails; this version takes a resource id, the next
        // a Drawable that may be null.
        return (CachedRequestOptions) super.error(arg);
    }

    @Override
    @CheckResult
    @NonNull
    public CachedRequestOptions error(@Nullable Drawable arg) {
        return (CachedRequestOptions) super.error(arg);
    }
}
