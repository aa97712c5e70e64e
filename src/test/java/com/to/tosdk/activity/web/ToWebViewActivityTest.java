package com.to.tosdk.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The module's web page, started from its exported entry, loads the key_url it is given (the app's own privacy page). */
@RunWith(RobolectricTestRunner.class)
public class ToWebViewActivityTest {
    @Test
    public void loadsTheGivenUrl() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ToWebViewActivity.class)
                .putExtra("key_url", "file:///android_asset/privacy.html");
        ToWebViewActivity activity = Robolectric.buildActivity(ToWebViewActivity.class, intent).setup().get();
        assertEquals("file:///android_asset/privacy.html", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
