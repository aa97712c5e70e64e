package com.baidu.mobads.sdk.api;

import android.app.Activity;

/** Stand-in for the Baidu ad SDK (com.baidu.mobads): one of the SDK's own activities; the app only tests for it. */
public class MobRewardVideoActivity extends Activity {
}
