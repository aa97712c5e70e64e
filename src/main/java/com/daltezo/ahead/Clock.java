package com.daltezo.ahead;

import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Network time: sync reads the Date header of the time servers in urls (none are set unless the
 * app adds some) and keeps the offset from the device clock; now is the device clock with it.
 */
public class Clock {
    private static final Clock INSTANCE = new Clock();

    public final List<String> urls = new ArrayList<>();
    private volatile long offset;

    public static Clock getInstance() {
        return INSTANCE;
    }

    public List<String> getUrls() {
        return urls;
    }

    public long now() {
        return System.currentTimeMillis() + offset;
    }

    public void sync() {
        for (String url : urls) {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(30000);
                long sent = System.currentTimeMillis();
                connection.connect();
                long serverTime = connection.getDate();
                if (serverTime != 0) {
                    offset = serverTime - sent;
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
