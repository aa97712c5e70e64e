/*
 * Draws a bitmap that bounces around the view's layout bounds while suspended is true, and reports
 * a tap on it to a listener. onLayout fixes the bounds, centres the bitmap at the top and decodes
 * it from resourceId. Each onDraw paints it, flips direction at an edge, moves it moveSpeed pixels
 * on both axes and calls invalidate to request the next frame. Touches are checked against the
 * rectangle of the last draw.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SuspendRedBagView extends View {
    public int top;
    public int left;
    public int bottom;
    public int right;
    public int width = 156;
    public int height = 122;
    public Bitmap bitmap;
    public Rect bounds;
    /**
     * Edges for bouncing, copied from the layout coordinates in onLayout.
     */
    public int maxX, maxY, minX, minY;
    public boolean movingRight = true;

    public boolean movingDown = true;
    public int moveSpeed = 3;
    public int resourceId;
    public boolean suspended = false;

    public interface RedBagClickListener {
        void onClick();
    }

    public RedBagClickListener clickListener;

    public SuspendRedBagView(Context context) {
        super(context);
    }

    public SuspendRedBagView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shifts top and bottom by moveSpeed, moving the bitmap down when isDown is true and up
     * otherwise.
     */
    public final void moveHorizontal(boolean isDown) {
        if (isDown) {
            top += moveSpeed;
            bottom += moveSpeed;
        } else {
            top -= moveSpeed;
            bottom -= moveSpeed;
        }
    }

    /**
     * Shifts left and right by moveSpeed, moving the bitmap right when isRight is true and left
     * otherwise.
     */
    public final void moveVertical(boolean isRight) {
        if (isRight) {
            left += moveSpeed;
            right += moveSpeed;
        } else {
            left -= moveSpeed;
            right -= moveSpeed;
        }

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When not suspended, nothing is drawn and no invalidate is requested, so the animation
        // stops. setSuspend by itself does not request a redraw.
        if (!suspended) {
            return;
        }
        if (bounds == null) {
            bounds = new Rect();
        }
        bounds.set(left, top, right, bottom);
        canvas.drawBitmap(bitmap, null, bounds, null);
        // Direction flips only at an edge. With maxX 1080 and moveSpeed 3, the bitmap travels
        // right 3 px per frame until right is at least 1080.
        if (left <= minX) {
            movingRight = true;
        } else if (right >= maxX) {
            movingRight = false;
        }

        moveVertical(movingRight);

        if (top <= minY) {
            movingDown = true;
        } else if (bottom >= maxY) {
            movingDown = false;
        }
        moveHorizontal(movingDown);

        // Requesting another draw from inside onDraw keeps the animation running every frame while
        // suspended.
        invalidate();

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        minX = l;
        maxX = r;
        minY = t;
        maxY = b;

        // Example: r = 1080 and the default 156 px width give center 540, left 462 and right 618.
        // width / 2 is integer division, so an odd width loses one pixel.
        int center = r / 2;
        left = center - width / 2;
        right = center + width / 2;
        top = 0;
        bottom = height;

        // resourceId must be set before layout, because the bitmap is decoded here. Sizes from
        // setmWide and setmHeight also take effect only at the next layout.
        bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only an ACTION_DOWN inside the last drawn rectangle, with a listener set, is consumed;
        // everything else returns false and is left to other views. bounds is null before the
        // first suspended draw, so earlier taps are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (bounds != null && bounds.contains((int) event.getX(), (int) event.getY())) {
                if (clickListener != null) {
                    clickListener.onClick();
                    return true;
                }
            }
        }
        return false;
    }

    public void setOnRedBagClickListener(RedBagClickListener listener) {
        clickListener = listener;
    }

    public void setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public void setmWide(int mWide) {
        this.width = mWide;
    }

    public void setmHeight(int mHeight) {
        this.height = mHeight;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSuspend(boolean suspend){
        this.suspended =suspend;
    }

}
