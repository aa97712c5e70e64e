package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

/** Stand-in for the Kuaishou ad SDK (com.kwad): one of the SDK's own activities; the app only tests for it. */
public class AdWebViewActivity extends Activity {
}
