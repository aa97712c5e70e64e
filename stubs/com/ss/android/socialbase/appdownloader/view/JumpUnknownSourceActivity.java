package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

/** Stand-in for the Pangle download library (com.ss.android): one of its own activities; the app only tests for it. */
public class JumpUnknownSourceActivity extends Activity {
}
