package com.daltezo.ahead;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A gift rain: its packets fall over the screen, a tapped one is caught, and when none is left the rain tells its callback and goes away. */
@RunWith(RobolectricTestRunner.class)
public class GiftRainControllerTest {

    @Test
    public void theRainFallsThroughAndEnds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int childrenBefore = decor.getChildCount();
        final List<String> calls = new ArrayList<>();
        GiftRainController controller = new GiftRainController(activity);
        GiftRainController.RainCallback callback = new GiftRainController.RainCallback() {
            public void onStart() { calls.add("start"); }
            public void onShow() { calls.add("show"); }
            public void onEnd() { calls.add("end"); }
            public void onHit(int giftTypeId) { calls.add("hit" + giftTypeId); }
        };
        List<RainDropItem> items = Arrays.asList(new RainDropItem(), new RainDropItem(), new RainDropItem());

        assertTrue(controller.start(1, items, callback));
        assertFalse(controller.start(1, items, callback));
        assertEquals(childrenBefore + 1, decor.getChildCount());
        // A first touch before the packets are laid out catches nothing (and warms up touch handling).
        controller.rainView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The window hands the rain its surface.
        controller.rainView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 500);

        long deadline = System.currentTimeMillis() + 20_000;
        while (controller.drawer.sprites.size() < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        // A tap on the first packet, near its lower edge as it falls, catches it.
        Sprite first = controller.drawer.sprites.get(0);
        controller.rainView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, first.x + 20, first.y + 230, 0));
        assertEquals(5, first.getType());
        while (!calls.contains("end") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("start", "hit0", "show", "end"), calls);
        assertNull(controller.rainView);
        assertFalse(controller.started);
        assertEquals(childrenBefore, decor.getChildCount());
    }
}
