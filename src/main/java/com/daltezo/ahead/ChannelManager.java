package com.daltezo.ahead;

/** The SDK's push channel key, set once the remote config is in. */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    public String channel;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
