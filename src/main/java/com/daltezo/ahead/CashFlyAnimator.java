package com.daltezo.ahead;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Flies a number of cash icons from one view to another inside a parent, one after the other,
 * and removes each icon when it lands.
 */
public class CashFlyAnimator {

    public static final long DURATION = 600L;
    public static final long STAGGER = 80L;

    public static void start(Context context, int count, ViewGroup parent, View from, View to) {
        int[] origin = new int[2];
        int[] start = new int[2];
        int[] end = new int[2];
        parent.getLocationInWindow(origin);
        from.getLocationInWindow(start);
        to.getLocationInWindow(end);
        float startX = start[0] - origin[0];
        float startY = start[1] - origin[1];
        float endX = end[0] - origin[0] + to.getWidth() / 2f;
        float endY = end[1] - origin[1] + to.getHeight() / 2f;
        int size = ScreenUtils.dp2px(context, 24f);
        for (int i = 0; i < count; i++) {
            final ImageView icon = new ImageView(context);
            icon.setImageResource(R.drawable.cash_envelope_icon);
            parent.addView(icon, new ViewGroup.LayoutParams(size, size));
            icon.setX(startX);
            icon.setY(startY);
            icon.animate().x(endX - size / 2f).y(endY - size / 2f).alpha(0.3f)
                    .setStartDelay(i * STAGGER).setDuration(DURATION)
                    .withEndAction(() -> parent.removeView(icon))
                    .start();
        }
    }
}
