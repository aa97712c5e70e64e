/*
 * Glide bitmap transformation that scales an image to fit inside the requested size by delegating
 * to TransformationUtils.centerInside. Instances carry no state, so all compare equal and share
 * one hash and one disk cache key derived from ID.
 */
package com.daltezo.ahead;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A transformation that fits the entire image with in a given set of
 * dimensions while maintaining the proportions of the image
 */

public class CenterInsideTransformation extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.CenterInside";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                           int outWidth, int outHeight) {
        return TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // Equality depends only on type, which matches hashCode being the same constant for every
        // instance.
        return o instanceof CenterInsideTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is only these bytes, so results from any instance share cache
        // entries, and changing ID stops earlier cached results from matching.
        messageDigest.update(ID_BYTES);
    }
}
