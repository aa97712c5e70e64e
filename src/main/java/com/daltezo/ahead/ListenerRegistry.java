package com.daltezo.ahead;

import java.util.HashMap;

public class ListenerRegistry extends CallbackHolderRegistry<ListenerKey, RegistryListener> {

    private ListenerRegistry() {
        super(new HashMap<>());
    }

    public static final class Holder {
        public static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }

    public void notifyUpdated(final ListenerKey key, final int folderId, final int strategyId) {
        CallbackHolder<ListenerKey, RegistryListener> holder = getHolder(key);
        if (holder != null) {
            holder.callback.onUpdated(key, folderId, strategyId);
        }
    }

    public void notifyRemoved(final ListenerKey key) {
        CallbackHolder<ListenerKey, RegistryListener> holder = getHolder(key);
        if (holder != null) {
            holder.callback.onRemoved(key);
        }
    }

}
