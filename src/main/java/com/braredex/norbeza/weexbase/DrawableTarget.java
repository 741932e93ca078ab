package com.braredex.norbeza.weexbase;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target for network images. It shows the placeholder while loading and sets the drawable,
 * or the error drawable, on the task's view, then notifies the Weex listener with the original url
 * and whether the load succeeded.
 */
class DrawableTarget extends SimpleTarget<Drawable> {

    final ImageLoadTask imageTask;

    DrawableTarget(ImageLoadTask task) {
        this.imageTask = task;
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        imageTask.imageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        imageTask.imageView.setImageDrawable(errorDrawable);
        if (imageTask.strategy.getImageListener() != null) {
            imageTask.strategy.getImageListener().onImageFinish(imageTask.url, imageTask.imageView, false, null);
        }
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        imageTask.imageView.setImageDrawable(resource);
        if (imageTask.strategy.getImageListener() != null) {
            imageTask.strategy.getImageListener().onImageFinish(imageTask.url, imageTask.imageView, true, null);
        }
    }
}
