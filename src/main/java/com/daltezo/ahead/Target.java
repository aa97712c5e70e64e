/*
 * Glide target contract covering lifecycle callbacks, notices for load start, failure, a ready
 * resource and clearing, size measurement through SizeReadyCallback, and storage of the Request
 * driving the load.
 */
package com.daltezo.ahead;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface Target<R> extends LifecycleListener {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(
            @NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * Size is reported through the callback rather than returned, and removeCallback withdraws a
     * callback that is still waiting.
     */
    void getSize(@NonNull SizeReadyCallback cb);
    void removeCallback(@NonNull SizeReadyCallback cb);

    @Nullable
    Request  getRequest();

    void setRequest(@Nullable Request request);
}
