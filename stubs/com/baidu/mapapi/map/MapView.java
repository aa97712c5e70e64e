// Stand-in for the Baidu map SDK's MapView (a vendor download, not served): a view that draws
// the track lines and the markers its BaiduMap is given, around the map centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    /** Pixels per degree: 0.001 degree (about 100 m) spans 100 px. */
    public static final float SCALE = 100000f;

    public final BaiduMap map = new BaiduMap(this);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean paused;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.clear();
    }

    public float toX(LatLng point, LatLng center) {
        return getWidth() / 2f + (float) (point.longitude - center.longitude) * SCALE;
    }

    public float toY(LatLng point, LatLng center) {
        return getHeight() / 2f - (float) (point.latitude - center.latitude) * SCALE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        LatLng center = map.getMapStatus().target;
        if (center == null) {
            return;
        }
        for (Overlay overlay : map.overlays) {
            paint.setStyle(Paint.Style.STROKE);
            if (overlay instanceof Polyline) {
                Polyline line = (Polyline) overlay;
                paint.setColor(line.color);
                paint.setStrokeWidth(line.width);
                for (int i = 1; i < line.points.size(); i++) {
                    LatLng a = line.points.get(i - 1);
                    LatLng b = line.points.get(i);
                    canvas.drawLine(toX(a, center), toY(a, center), toX(b, center), toY(b, center), paint);
                }
            } else if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                float x = toX(marker.position, center);
                float y = toY(marker.position, center);
                Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap(getContext());
                if (icon != null) {
                    canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight() / 2f, null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(48, 120, 250));
                    canvas.drawCircle(x, y, 12f, paint);
                }
            }
        }
    }
}
