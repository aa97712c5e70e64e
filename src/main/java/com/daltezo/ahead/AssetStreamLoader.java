package com.daltezo.ahead;

import android.content.res.AssetManager;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens assets from the asset manager as input streams.
 */
public class AssetStreamLoader extends AssetPathFetcher<InputStream> {

    public AssetStreamLoader(AssetManager assetManager, String asset) {
        super(assetManager, asset);
    }

    @Override
    public InputStream loadResource(AssetManager assetManager, String asset) throws IOException {
        return assetManager.open(asset);
    }

    @Override
    public void close(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
