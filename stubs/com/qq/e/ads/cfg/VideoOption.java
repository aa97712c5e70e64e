package com.qq.e.ads.cfg;

/** Stand-in for the GDT ad SDK (com.qq.e): video play options. */
public class VideoOption {
    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    VideoOption(Builder builder) {
        autoPlayMuted = builder.autoPlayMuted;
        autoPlayPolicy = builder.autoPlayPolicy;
    }

    public static class Builder {
        boolean autoPlayMuted;
        int autoPlayPolicy;

        public Builder setAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
