package com.to.tosdk.activity.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J12: the module's web page opens the key_url it is given. */
@RunWith(RobolectricTestRunner.class)
public class ToWebViewActivityTest {
    @Test
    public void loadsTheGivenUrl() {
        Intent intent = new Intent().putExtra("key_url", "https://example.org/task");
        ToWebViewActivity activity = Robolectric.buildActivity(ToWebViewActivity.class, intent).setup().get();
        assertEquals("https://example.org/task", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
