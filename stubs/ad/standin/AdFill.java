package ad.standin;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDKs' network side: the one switch that decides whether a stand-in SDK
 * fills a request, reports no fill or reports an error, and the full-screen "video" that a filled
 * ad plays. Set by the run or the test through system properties:
 * standin.ad (fill | nofill | error, default fill), standin.ad.VENDOR to set one SDK apart,
 * standin.ad.loadMs (answer delay, default 200) and standin.ad.playMs (video length, default 3000).
 */
public final class AdFill {
    public static final int NO_FILL = 40020;
    public static final int ERROR = 50001;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Answer {
        void onFill();

        void onFail(int code, String message);
    }

    public interface Playback {
        void onStart();

        void onComplete();

        void onClose();
    }

    private AdFill() {
    }

    public static String mode(String vendor) {
        return System.getProperty("standin.ad." + vendor, System.getProperty("standin.ad", "fill"));
    }

    public static long millis(String name, long def) {
        try {
            return Long.parseLong(System.getProperty(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Answers a load request on the main thread after the load delay. */
    public static void load(final String vendor, final Answer answer) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                String mode = mode(vendor);
                if ("fill".equals(mode)) {
                    answer.onFill();
                } else if ("nofill".equals(mode)) {
                    answer.onFail(NO_FILL, vendor + ": no fill");
                } else {
                    answer.onFail(ERROR, vendor + ": request error");
                }
            }
        }, millis("standin.ad.loadMs", 200));
    }

    /** Plays the "video": a full-screen counter over the activity, then closes it. */
    public static void play(Activity activity, final Playback playback) {
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        final FrameLayout screen = new FrameLayout(activity);
        screen.setBackgroundColor(Color.BLACK);
        screen.setClickable(true);
        final TextView counter = new TextView(activity);
        counter.setTextColor(Color.WHITE);
        screen.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(screen, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final long end = SystemClock.uptimeMillis() + millis("standin.ad.playMs", 3000);
        playback.onStart();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                long left = end - SystemClock.uptimeMillis();
                if (left > 0) {
                    counter.setText("AD " + ((left + 999) / 1000));
                    MAIN.postDelayed(this, Math.min(left, 1000));
                    return;
                }
                playback.onComplete();
                root.removeView(screen);
                screen.setVisibility(View.GONE);
                playback.onClose();
            }
        });
    }
}
