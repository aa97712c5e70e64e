package com.daltezo.ahead;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GiftRainController {

    public interface RainCallback {
        void onStart();
        void onShow();
        void onEnd();
        void onHit(int giftTypeId);
    }

    public TextureView rainView;
    public Activity activity;
    public boolean started;
    public GiftRainDrawer drawer;
    public RainCallback callback;

    public GiftRainController(Activity activity) {
        this.activity = activity;
    }

    public boolean start(int type, List<RainDropItem> items, RainCallback callback) {
        if (started || items.isEmpty()) {
            return false;
        }

        started= true;
        this.callback= callback;
        this.callback.onStart();
        createRainView(items);
        return true;
    }

    public final void onGiftHit(int indexId) {
        if ((callback == null) || (drawer == null))
            return;

        drawer.dropSprite(indexId);
        callback.onHit(indexId);
    }

    public final void createRainView(@NonNull List<RainDropItem> items) {
        Log.i("xyz", "gift rain create textureView");
        this.rainView = new TextureView(activity);
        rainView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int hitIndex= drawer.findHitSprite((int)event.getRawX(), (int)event.getRawY());
                if (hitIndex >= 0) {
                    onGiftHit(hitIndex);
                    return true;
                }

                return false;
            }

            return true;
        });

        rainView.setOpaque(false);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(rainView);

        this.drawer = new GiftRainDrawer(activity.getResources(), items.size());
        drawer.setCallback(new GiftRainDrawer.DrawerListener() {
            @Override
            public void onStart() {
                if ((rainView== null) || (activity== null) || activity.isFinishing())
                    return;
                
                activity.runOnUiThread(() -> {
                    rainView.setVisibility(View.VISIBLE);
                    callback.onShow();
                });
            }

            @Override
            public void onStop() {
                if ((activity== null) || activity.isFinishing())
                    return;

                activity.runOnUiThread(() -> {
                    callback.onEnd();
                    if (rainView != null) {
                        rainView.setVisibility(View.GONE);
                        rainView.setSurfaceTextureListener(null);
                        decor.removeView(rainView);
                        rainView = null;
                        drawer = null;
                        started = false;
                        Log.i("xyz", "gift rain remove textureView");
                    }
                });
            }
        });
        rainView.setSurfaceTextureListener(drawer);
        drawer.start();
    }

    public void stop() {
        if (drawer == null)
            return;
        
        drawer.stopRendering();
    }
}
