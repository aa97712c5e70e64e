package com.daltezo.ahead;

import static org.junit.Assert.assertEquals;

import com.tmsdk.module.ad.StyleAdEntity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The registry hands an ad's events to the listener registered under that ad, and none once it is removed. */
public class ListenerRegistryTest {
    @Test
    public void handsEventsToTheListenerUnderItsKeyUntilRemoved() {
        List<String> got = new ArrayList<>();
        AdItem ad = ad("p1");
        ListenerRegistry registry = ListenerRegistry.Holder.INSTANCE;
        registry.callbacks.put(ad.getId(), new CallbackHolder<>(ad, listener("one", got)));
        registry.callbacks.put("tm:p2", new CallbackHolder<>(ad("p2"), listener("two", got)));

        registry.notifyUpdated(ad("p1"), 3, 7);
        registry.notifyRemoved(ad);
        registry.removeCallback(ad);
        registry.notifyUpdated(ad, 4, 8);

        assertEquals(Arrays.asList("one updated tm:p1 3 7", "one removed tm:p1"), got);
    }

    private static AdItem ad(String id) {
        StyleAdEntity e = new StyleAdEntity();
        e.qS = id;
        return new AdItem("tm", e);
    }

    private static RegistryListener listener(final String name, final List<String> got) {
        return new RegistryListener() {
            @Override
            public void onUpdated(AdItem ad, int folderId, int strategyId) {
                got.add(name + " updated " + ad.getId() + " " + folderId + " " + strategyId);
            }

            @Override
            public void onRemoved(AdItem ad) {
                got.add(name + " removed " + ad.getId());
            }

            @Override
            public void onAdExposed(AdItem ad) {
            }

            @Override
            public void onAdClicked(AdItem ad) {
            }
        };
    }
}
