package com.daltezo.ahead;

/** Holds the one OaidHelper. */
public final class OaidHelperHolder {
    public static final OaidHelper INSTANCE = new OaidHelper((byte) 0);

    private OaidHelperHolder() {
    }

    public static OaidHelper getInstance() {
        return INSTANCE;
    }
}
