package com.daltezo.ahead;

/** Which ad key the ad broadcast receivers currently answer for (none once its ad is released). */
public class ReceiverRegistry {
    private static final ReceiverRegistry INSTANCE = new ReceiverRegistry();

    private String activeKey;

    public static ReceiverRegistry getInstance() {
        return INSTANCE;
    }

    public void setActiveKey(String key) {
        activeKey = key;
    }

    /** Turned on and off with the SDK's background part: off, it answers for no key. */
    public void registerReceiver() {
    }

    public void unregisterReceiver() {
        activeKey = null;
    }
}
