package com.daltezo.ahead.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scratch threshold: the card opens only once more than 70% of its mask is scratched off. */
@RunWith(RobolectricTestRunner.class)
public class MaskCardViewTest {
    @Test
    public void theCardOpensPastSeventyPercentScratched() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaskCardView view = new MaskCardView(activity);
        activity.setContentView(view);
        boolean[] opened = {false};
        view.setOnCompleteListener(() -> opened[0] = true);
        view.maskBitmap = null;
        view.initMask(10, 10);
        // An opaque mask, whatever the host's graphics draw of the mask picture.
        view.maskBitmap.eraseColor(Color.GRAY);

        erase(view, 70);
        view.completionChecker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(opened[0]);

        erase(view, 71);
        view.completionChecker.run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(opened[0]);
        assertTrue(view.completed);
    }

    /** Clears the first n pixels of the 10 x 10 mask. */
    static void erase(MaskCardView view, int n) {
        for (int i = 0; i < n; i++) view.maskBitmap.setPixel(i % 10, i / 10, Color.TRANSPARENT);
    }
}
