package com.daltezo.ahead;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.daltezo.ahead.bean.request.LoginDeviceRequest;
import com.daltezo.ahead.bean.response.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set-up shared by the coin-game tests: a fresh device user on the backend stand-in. */
public final class Games {
    public static UserInfo login(String device) throws Throwable {
        Backend.start();
        LoginDeviceRequest login = new LoginDeviceRequest();
        login.setDeviceCode(device);
        login.setAppname("step");
        UserInfo user = Backend.await(new LoginRepository().loginDevice(login)
                .compose(ResponseTransformers.<UserInfo>apiTransformer()));
        UserManager.getInstance().saveUserInfo(user);
        return user;
    }

    /** The ad SDK as the splash leaves it started (its init stops on the hidden proxy keys), for the coin dialogs. */
    public static void sdkStarted() {
        if (SdkLauncher.instance == null) {
            SdkLauncher.instance = new SdkLauncher(RuntimeEnvironment.getApplication());
            SdkLauncher.instance.config = new SdkConfig();
        }
    }

    /** Runs the main looper until the condition holds (a presenter's answer came back) or 10 s pass. */
    public static boolean until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** As until, with the main looper's clock moving on 10 ms a round: for answers that come through delayed UI tasks. */
    public static boolean untilTimed(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Runs the main looper for half a second, for an answer that must change nothing. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Taps the view as a finger would: scrolled into sight, shown with a size, a touch at its centre. */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue("no size to tap: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
