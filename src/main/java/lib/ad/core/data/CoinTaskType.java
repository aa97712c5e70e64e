package lib.ad.core.data;

/** What a coin commit of the coin-video module pays for. */
public enum CoinTaskType {
    /** The advertised app was installed and opened. */
    VIDEO_INSTALL,
    /** The coin under the video was claimed. */
    VIDEO_COIN
}
