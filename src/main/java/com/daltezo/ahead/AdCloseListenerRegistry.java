package com.daltezo.ahead;

import java.util.concurrent.CopyOnWriteArrayList;

public class AdCloseListenerRegistry {
    public static CopyOnWriteArrayList<AdCloseListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(AdCloseListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(AdCloseListener listener) {
        listeners.remove(listener);
    }

    public interface AdCloseListener {
        void onAdClose(String dialogName);
    }


}
