/*
 * Chooses a Glide ImageView target for the class a request transcodes to. Bitmap gets a bitmap
 * target, any Drawable type gets a drawable target, and any other class is rejected with an
 * exception.
 */
package com.daltezo.ahead;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;

public class TargetFactory {
    @NonNull
    @SuppressWarnings("unchecked")
    public <Z> ViewTarget<ImageView, Z> buildTarget(@NonNull ImageView view,
                                                 @NonNull Class<Z> transcodeClass) {
        // Bitmap must match exactly, while the drawable branch also accepts subclasses; for
        // example, BitmapDrawable.class passes isAssignableFrom.
        if (Bitmap.class.equals(transcodeClass)) {
            return (ViewTarget<ImageView, Z>) new BitmapImageViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
            return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
        } else {
            throw new IllegalArgumentException(
                    "Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
