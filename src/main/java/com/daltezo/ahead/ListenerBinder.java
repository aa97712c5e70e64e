package com.daltezo.ahead;

import android.content.Context;

public class ListenerBinder {
    public Listener listener = null;
    public RainConfig source;
    public ListenerRegistry2 manager;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return this.listener;
    }

    public interface Listener {

        public void onProgress(int currentPosition);
    }

    public ListenerBinder(Context context, RainConfig info) {
        this.source = info;
        this.manager = ListenerRegistry2.getInstance(context);
        manager.register(this);
    }

    public void release() {
        listener = null;
        manager = null;
        source = null;
    }

    public RainConfig getSource() {
        return source;
    }
}
