package com.daltezo.ahead;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class BitmapHolder {
    public Bitmap thumb;
    public Bitmap image;
    public Listener listener;

    public void setThumb(Bitmap thumb) {
        this.thumb = thumb;
    }

    public void setLabel(String label) {
    }

    public void setLevel(int level) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Bitmap getThumb() {
        return thumb;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    public void onBoundsChanged(Rect bounds) {
    }

    public boolean isInCenter(Point center, int size) {
        int l = size / 3;
        int h = size / 3 * 2;
        return center.x < h && center.x > l &&
                center.y < h && center.y > l;
    }

    public interface Listener {
        void onChanged();
    }
}
