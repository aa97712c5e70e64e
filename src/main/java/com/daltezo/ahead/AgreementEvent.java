package com.daltezo.ahead;

/** Posted from the user agreement dialog: agreed or refused. */
public class AgreementEvent {
    public boolean agreed;

    public AgreementEvent(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean isAgreed() {
        return agreed;
    }
}
