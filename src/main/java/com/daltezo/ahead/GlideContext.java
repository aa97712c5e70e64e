/*
 * Carries the shared image-loading configuration that requests read: the array pool, component
 * registry, ImageView target factory, default request options and listeners, per-class transition
 * options and logging settings. getTransitionOptions resolves options by exact class first, then
 * by supertype, then falls back to a shared default.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;
import android.widget.ImageView;

import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.List;
import java.util.Map;

public class GlideContext extends ContextWrapper {
  /**
   * Fallback that getTransitionOptions returns when no registered class matches; one instance is
   * shared by every GlideContext.
   */
  @VisibleForTesting
  @SuppressWarnings("rawtypes")
  public static final TransitionOptions<?, ?> defaultTransitionOptions = new TranscodeRequestBuilder();

  public final List<RequestListener<Object>> defaultRequestListeners;

  public final ArrayPool arrayPool;
  public final Registry registry;
  public final TargetFactory imageViewTargetFactory;
  public final RequestOptionsFactory requestOptionsFactory;
  public final Map<Class<?>, TransitionOptions<?, ?>> transitionOptions;
  public final RequestOptions defaultRequestOptions;
  public final int logLevel;
  public final boolean logRequestOrigins;

  public GlideContext(@android.support.annotation.NonNull Context context,
                      @android.support.annotation.NonNull ArrayPool arrayPool,
                      @android.support.annotation.NonNull Registry registry,
                      @android.support.annotation.NonNull TargetFactory imageViewTargetFactory,
                      @android.support.annotation.NonNull RequestOptionsFactory defaultRequestOptionsFactory,
                      @android.support.annotation.NonNull Map<Class<?>, TransitionOptions<?, ?>> defaultRequestOptionsMap,
                      @android.support.annotation.NonNull List<RequestListener<Object>> defaultRequestListeners,
                      @android.support.annotation.NonNull RequestOptions defaultRequestOptions,
                      boolean logRequestOrigins,
                      int logLevel) {
    // Only the application context is wrapped, so holding this object does not retain a
    // shorter-lived context such as an Activity.
    super(context.getApplicationContext());
    this.arrayPool = arrayPool;
    this.registry = registry;
    this.imageViewTargetFactory = imageViewTargetFactory;
    this.requestOptionsFactory = defaultRequestOptionsFactory;
    this.defaultRequestListeners = defaultRequestListeners;
    this.transitionOptions = defaultRequestOptionsMap;
    this.defaultRequestOptions = defaultRequestOptions;
    this.logRequestOrigins = logRequestOrigins;
    this.logLevel = logLevel;
  }

  public List<RequestListener<Object>> getDefaultRequestListeners() {
    return defaultRequestListeners;
  }

  public int getLogLevel() {
    return logLevel;
  }

  @android.support.annotation.NonNull
  @SuppressWarnings("unchecked")
  public <T> TransitionOptions<?, T> getTransitionOptions(
      @android.support.annotation.NonNull Class<T> transcodeClass) {
    // An exact key lookup comes first and settles the common case with a single hash hit.
    TransitionOptions<?, T> result = (TransitionOptions<?, T>) transitionOptions.get(transcodeClass);

    if (result == null) {
      // Without an exact entry, every key that is a supertype or interface of transcodeClass
      // matches, and the loop does not break, so the last match in map iteration order wins.
      // Example: with keys Object and Drawable and a BitmapDrawable transcodeClass, both match and
      // the result depends on iteration order.
      for (Map.Entry<Class<?>, TransitionOptions<?, ?>> value : transitionOptions.entrySet()) {
        if (value.getKey().isAssignableFrom(transcodeClass)) {
          result = (TransitionOptions<?, T>) value.getValue();
        }
      }
    }

    // Never returns null: when there is no exact or supertype entry, the shared default is cast to
    // the caller's type.
    return result == null ? (TransitionOptions<?, T>) defaultTransitionOptions : result;
  }

  public RequestOptionsFactory getRequestOptionsFactory() {
    return requestOptionsFactory;
  }

  @android.support.annotation.NonNull
  public Registry getRegistry() {
    return registry;
  }

  @android.support.annotation.NonNull
  public RequestOptions getDefaultRequestOptions() {
    return defaultRequestOptions;
  }

  public boolean isLogRequestOrigins() {
    return logRequestOrigins;
  }

  @android.support.annotation.NonNull
  public <X> ViewTarget<ImageView, X> buildImageViewTarget(
      @android.support.annotation.NonNull ImageView imageView,
      @android.support.annotation.NonNull Class<X> transcodeClass) {
    // Delegates to the injected factory, which chooses the target for transcodeClass.
    return imageViewTargetFactory.buildTarget(imageView, transcodeClass);
  }

  @android.support.annotation.NonNull
  public ArrayPool getArrayPool() {
    return arrayPool;
  }
}
