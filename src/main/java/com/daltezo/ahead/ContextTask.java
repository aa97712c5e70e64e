/*
 * Task run against a Context through onAttach; getPriority returns 0 unless a subclass overrides
 * it.
 */
package com.daltezo.ahead;

import android.content.Context;

public abstract class ContextTask {
    public int getPriority() {
        return 0;
    }

    public abstract void onAttach(Context context);
}
