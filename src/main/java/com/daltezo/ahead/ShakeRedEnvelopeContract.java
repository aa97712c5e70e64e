package com.daltezo.ahead;

public interface ShakeRedEnvelopeContract {

    void handleShake(boolean isDoubleClick);

    void showEnvelope(boolean isDoubleClicked, boolean isAfterShake);
}
