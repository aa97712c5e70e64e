package com.daltezo.ahead;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource wrapping a {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  /**
   * Returns a {@link Resource} wrapping the given {@link Bitmap} if the {@link Bitmap} is non-null
   * or null if the given Resource<Bitmap> is null.
   *
   * @param resources The resources to create the {@link android.graphics.drawable.BitmapDrawable}.
   * @param bitmapResource A resource wrapping a {@link Bitmap}.
   */
  @Nullable
  public static Resource<BitmapDrawable> of(@NonNull Resources resources,
      @Nullable Resource<Bitmap> bitmapResource) {
    // Null in gives null out, so a missing bitmap can be passed straight through without a check
    // at the call site.
    if (bitmapResource == null) {
      return null;
    }

    return new BitmapDrawableResource(resources, bitmapResource);
  }

  public BitmapDrawableResource(@NonNull Resources resources,
      @NonNull Resource<Bitmap> bitmapResource) {
    // Null arguments are rejected here, at construction, instead of failing later in get.
    this.resources = Preconditions.checkNotNull(resources);
    this.bitmapResource = Preconditions.checkNotNull(bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // Each call wraps the same underlying bitmap in a new BitmapDrawable. Only the wrapper is new;
    // the pixels are shared.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    // Size counts the wrapped bitmap only; the drawable wrapper adds nothing.
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    // Initialization is forwarded only when the wrapped resource supports it.
    if (bitmapResource instanceof Initializable) {
      ((Initializable) bitmapResource).initialize();
    }
  }

  @Override
  public void recycle() {
    // Recycling goes to the wrapped bitmap resource. Drawables already returned by get still point
    // at that bitmap.
    bitmapResource.recycle();
  }
}
