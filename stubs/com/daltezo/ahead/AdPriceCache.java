package com.daltezo.ahead;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the mediation SDK's price cache (not served): the bid type and price of each ad
 * request id; the stand-in SDKs bid nothing, so it holds no entries.
 */
public class AdPriceCache {
    private static final AdPriceCache INSTANCE = new AdPriceCache();

    public static class Entry {
        public String type;
        public double price;

        public String getType() {
            return type;
        }

        public double getPrice() {
            return price;
        }
    }

    public final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public static AdPriceCache getInstance() {
        return INSTANCE;
    }

    public Entry get(String requestId) {
        return requestId == null ? null : entries.get(requestId);
    }
}
