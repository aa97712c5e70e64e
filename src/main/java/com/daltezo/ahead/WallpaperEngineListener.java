package com.daltezo.ahead;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public interface WallpaperEngineListener {
    void onEngineCreated(WallpaperService.Engine engine);

    void onEngineDestroyed(WallpaperService.Engine engine);

    void onSurfaceChanged(WallpaperService.Engine engine, SurfaceHolder holder, boolean visible);

    boolean onSurfaceCheck(WallpaperService.Engine engine, SurfaceHolder holder);
}
