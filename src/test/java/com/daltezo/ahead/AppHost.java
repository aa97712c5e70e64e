package com.daltezo.ahead;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.today.step.lib.TodayStepService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric as Android would and saves what each screen shows, as the
 * view tree in text and as a PNG (drawn by Robolectric's native graphics):
 * mvn -B test -Dtest=AppHost -Dhost.out=DIR [-Dhost.agree=true|false] [-Dhost.activity=CLASS] [-Dhost.extra=NAME[=VALUE]]
 * The backend stand-in is started first and the app's clients are pointed at it. Without
 * host.activity the launcher (SplashActivity) starts; host.agree answers the first-run agreement,
 * and the screen it leads to is saved too. host.extra names a boolean extra of a start intent handed to the
 * running entry once the agreement is answered (saved as 2-NAME); NAME=VALUE sets a text extra on the first start intent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        File out = new File(System.getProperty("host.out", "target/host"));
        out.mkdirs();
        Backend.start();
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class), service.onBind(null));
        String name = System.getProperty("host.activity");
        if (name != null) {
            // Another entry than the splash: post the step module as the splash does.
            FragmentProvider.getInstance().post(new SplashDoneEvent());
        } else {
            name = "com.daltezo.ahead.mvp.view.activity.SplashActivity";
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        String extra = System.getProperty("host.extra");
        if (extra != null && extra.contains("=")) {
            start.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            extra = null;
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), start).setup();
        Activity first = controller.get();
        idle(500);
        save(first.getWindow().getDecorView(), new File(out, "1-" + first.getClass().getSimpleName()));
        DialogFragment dialog = first instanceof FragmentActivity ? (DialogFragment) ((FragmentActivity) first)
                .getSupportFragmentManager().findFragmentByTag("userAgreementPrivacyFragment") : null;
        if (dialog != null) {
            save(dialog.getDialog().getWindow().getDecorView(), new File(out, "1-agreement"));
        }
        String agree = System.getProperty("host.agree");
        if (agree != null) {
            if (dialog != null) {
                View view = dialog.getView();
                if (Boolean.parseBoolean(agree)) {
                    view.findViewById(R.id.cb_check).performClick();
                    view.findViewById(R.id.tv_agreement).performClick();
                } else {
                    view.findViewById(R.id.tv_dis_agreement).performClick();
                }
            }
        }
        idle(3500);
        if (extra != null) {
            // once agreed, as Android hands the running entry a new start intent
            controller.pause().newIntent(new Intent(start).putExtra(extra, true)).resume();
            idle(3500);
            save(first.getWindow().getDecorView(), new File(out, "2-" + extra));
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(500);
            save(home.getWindow().getDecorView(), new File(out, "2-" + home.getClass().getSimpleName()));
        } else {
            System.out.println("host: no next screen; " + first.getClass().getSimpleName() + (first.isFinishing() ? " finished" : " stays"));
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    public static void save(View root, File base) throws Exception {
        try (PrintWriter text = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            dump(root, "", text);
        }
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("host: saved " + base + ".txt and .png");
    }

    public static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
