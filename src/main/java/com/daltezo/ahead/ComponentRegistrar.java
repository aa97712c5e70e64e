/*
 * Declares a single callback that receives an Android Context, the Glide instance and its
 * Registry, through which implementers register components.
 */
package com.daltezo.ahead;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * Registers components with the given {@link Registry}.
 */
@Deprecated
public interface ComponentRegistrar {

    void registerComponents(@NonNull Context context, @NonNull Glide glide,
                            @NonNull Registry registry);
}
