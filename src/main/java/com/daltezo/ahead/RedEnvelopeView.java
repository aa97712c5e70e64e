package com.daltezo.ahead;

/**
 * The shake-envelope page as its presenter sees it.
 */
public interface RedEnvelopeView extends BaseView {

    void onFirstRedEnvelope(boolean isFirstRedEnvelope);

    void showBasicRedEnvelope(String title, boolean hasTitle, boolean isOpenAd);

    /** The day's envelopes are used up. */
    void showRedEnvelopeCeiling();

    /** Outside the three envelope days; the page has nothing to show for it. */
    default void showNoEnvelope() {
    }

    /** A repeated shake; the page has no animation for it. */
    default void showShakeAnimation(boolean isDoubleClick) {
    }
}
