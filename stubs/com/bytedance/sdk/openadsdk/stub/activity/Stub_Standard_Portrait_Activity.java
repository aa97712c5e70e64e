package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

/** Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): one of the SDK's own activities; the app only tests for it. */
public class Stub_Standard_Portrait_Activity extends Activity {
}
