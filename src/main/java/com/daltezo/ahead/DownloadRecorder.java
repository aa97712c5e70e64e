package com.daltezo.ahead;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which ad each started download belongs to. */
public final class DownloadRecorder {
    public static final Map<Long, AdItem> downloads = new ConcurrentHashMap<>();

    private DownloadRecorder() {
    }

    public static void record(long downloadId, AdItem ad) {
        downloads.put(downloadId, ad);
    }

    public static AdItem find(long downloadId) {
        return downloads.get(downloadId);
    }
}
