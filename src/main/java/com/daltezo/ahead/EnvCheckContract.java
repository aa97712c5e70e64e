package com.daltezo.ahead;

import android.content.Context;

/**
 * The environment check MainActivity runs on resume; a failed check closes it.
 */
public interface EnvCheckContract {
    boolean checkEnvironment(Context context);
}
