package shared;

/** The coin-video module's settings shared across it: the Turing OpenID ticket once it is fetched, and whether a download shows the guide. */
public final class SdkConfig {
    public static volatile String openIdTicket;
    public static volatile boolean guideEnabled = true;

    private SdkConfig() {
    }
}
