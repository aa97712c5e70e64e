package com.daltezo.ahead;

import java.util.HashMap;

public class ListenerRegistry extends AdCallbackManager<AdItem, RegistryListener> {

    private ListenerRegistry() {
        super(new HashMap<>());
    }

    public static final class Holder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }

    public void notifyUpdated(final AdItem key, final int folderId, final int strategyId) {
        CallbackHolder<AdItem, RegistryListener> holder = findCallback(key);
        if (holder != null) {
            holder.callback.onUpdated(key, folderId, strategyId);
        }
    }

    public void notifyRemoved(final AdItem key) {
        CallbackHolder<AdItem, RegistryListener> holder = findCallback(key);
        if (holder != null) {
            holder.callback.onRemoved(key);
        }
    }

}
