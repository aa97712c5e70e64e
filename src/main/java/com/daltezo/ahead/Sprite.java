package com.daltezo.ahead;

/**
 * One falling gift of the gift rain: its place, picture and index, and its state (0 falling,
 * 3 hit, 5 dropping out) with the frames spent in that state.
 */
public class Sprite {
    public int x;
    public int y;
    public int bitmapId;
    public int index;
    public int state;
    public int frames;

    public Sprite(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Moves the sprite right by dx and returns its x. */
    public int getX(int dx) {
        x += dx;
        return x;
    }

    /** Moves the sprite down by dy and returns its y. */
    public int fall(int dy) {
        y += dy;
        return y;
    }

    /** Counts frames in the current state and returns the count. */
    public int advance(int frameCount) {
        frames += frameCount;
        return frames;
    }

    public int getType() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        frames = 0;
    }

    public boolean isActive() {
        return state == 0;
    }

    public boolean hitTest(int px, int py, int width, int height) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public int getId() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getBitmapId() {
        return bitmapId;
    }

    public void setBitmapId(int bitmapId) {
        this.bitmapId = bitmapId;
    }
}
