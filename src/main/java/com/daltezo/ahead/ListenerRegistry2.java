package com.daltezo.ahead;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the live ListenerBinders of the process.
 */
public class ListenerRegistry2 {
    public static ListenerRegistry2 instance;
    public final List<ListenerBinder> binders = new ArrayList<>();

    public static synchronized ListenerRegistry2 getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerRegistry2();
        }
        return instance;
    }

    public void register(ListenerBinder binder) {
        binders.add(binder);
    }
}
