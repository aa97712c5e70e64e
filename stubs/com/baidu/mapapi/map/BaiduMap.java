// Stand-in for the Baidu map SDK's BaiduMap (a vendor download, not served): holds the overlays
// and the map centre it is given, has its MapView draw them, and snapshots it.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public final MapView view;
    public final List<Overlay> overlays = new ArrayList<>();
    public MapStatus mapStatus = new MapStatus(null);

    public BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.getOverlay();
        if (overlay instanceof Marker) {
            ((Marker) overlay).map = this;
        }
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = new MapStatus(update.target);
        view.invalidate();
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /** Draws the map as it stands into a bitmap the size of the view and hands it back. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap bitmap);
    }
}
