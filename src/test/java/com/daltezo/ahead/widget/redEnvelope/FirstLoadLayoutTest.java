package com.daltezo.ahead.widget.redEnvelope;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The welcome overlay: a 3-second countdown, then the welcome card on the first boot only; later boots just hide it. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoadLayoutTest {

    @Test
    public void theCountdownShowsTheWelcomeCardOnTheFirstBootOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        FirstLoadLayout first = new FirstLoadLayout(activity);
        first.setOnClickViewListener(new FirstLoadLayout.OnClickViewListener() {
            public void onSkip(FirstLoadLayout view) { clicks.add("skip"); }
            public void onConfirm(FirstLoadLayout view) { clicks.add("confirm"); }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2", first.countdownView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, first.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, first.mainLayout.getVisibility());
        first.closeButton.performClick();
        assertEquals(View.GONE, first.mainLayout.getVisibility());
        assertEquals("[confirm]", clicks.toString());

        FirstLoadLayout later = new FirstLoadLayout(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, later.mainLayout.getVisibility());
        assertEquals(View.INVISIBLE, later.getVisibility());
    }
}
