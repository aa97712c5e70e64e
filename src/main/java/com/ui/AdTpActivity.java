package com.ui;

import android.app.Activity;

/** One of the ad module's proxy activities that an ad SDK opens over the app; the app only tests for it. */
public class AdTpActivity extends Activity {
}
