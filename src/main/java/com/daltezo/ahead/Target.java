package com.daltezo.ahead;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Receives the load lifecycle of a request: started, failed or ready, then cleared.
 */
public interface Target<R> extends LifecycleAware {
    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(
            @NonNull R resource, @Nullable ResourceTransition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    /**
     * Size is reported asynchronously through the callback; removeCallback cancels a pending
     * report.
     */
    void getSize(@NonNull SizeCallback cb);
    void removeCallback(@NonNull SizeCallback cb);

    @Nullable
    LoadRequest  getRequest();

    void setRequest(@Nullable LoadRequest request);
}
