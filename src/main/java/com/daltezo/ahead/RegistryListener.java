package com.daltezo.ahead;

/** Told when the ad it is registered under in ListenerRegistry is updated or removed. */
public interface RegistryListener extends AdItem.AdListener {
    void onUpdated(AdItem ad, int folderId, int strategyId);

    void onRemoved(AdItem ad);
}
