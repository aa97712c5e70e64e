package com.ss.android.downloadlib.activity;

import android.app.Activity;

/** Stand-in for the Pangle download library (com.ss.android): one of its own activities; the app only tests for it. */
public class TTDelegateActivity extends Activity {
}
