package com.daltezo.ahead;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens assets from the asset manager as input streams.
 */
public class AssetStreamLoader extends AssetFetcher<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String asset) {
        super(assetManager, asset);
    }

    @Override
    public InputStream open(AssetManager assetManager, String asset) throws IOException {
        return assetManager.open(asset);
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getType() {
        return InputStream.class;
    }
}
