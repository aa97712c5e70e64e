/*
 * Callback contract whose single method receives an Activity.
 */
package com.daltezo.ahead;

import android.app.Activity;

public interface ActivityCallback {
    void onActivity(Activity activity);
}
