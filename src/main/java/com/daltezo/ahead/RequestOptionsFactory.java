package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

/**
 * Builds the default RequestOptions for a request each time they are asked for.
 */
public interface RequestOptionsFactory {
    @NonNull
    RequestOptions build();
}
