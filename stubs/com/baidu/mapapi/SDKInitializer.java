// Stand-in for the Baidu map SDK's initializer (a vendor download, not served): keeps the
// application context the map views run in.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static Context context;

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }
}
