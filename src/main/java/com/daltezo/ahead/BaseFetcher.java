package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A fetcher whose data is the model itself: loadData hands the model straight to the callback.
 */
public class BaseFetcher<T> implements DataFetcher<T> {
    public final T resource;

    public BaseFetcher(T resource) {
        this.resource = resource;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        callback.onDataReady(resource);
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getDataClass() {
        return (Class<T>) resource.getClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
