package com.qq.e.ads;

import android.app.Activity;

/** Stand-in for the GDT ad SDK (com.qq.e): the SDK's own ad activity; the app only tests for it. */
public class ADActivity extends Activity {
}
