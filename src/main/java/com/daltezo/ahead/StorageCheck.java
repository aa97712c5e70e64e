package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

/**
 * Whether the code runs in the app's main process, the one process that writes the SDK's stored
 * state and starts its ad parts (a process whose name cannot be read counts as the main one).
 */
public final class StorageCheck {

    public static boolean check(Context context) {
        String name = ProcessNameResolver.resolve(context);
        return name == null || TextUtils.equals(name, context.getPackageName());
    }
}
