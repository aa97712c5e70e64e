package com.daltezo.ahead;

/** Posted when the user's level changes; pages that depend on it reload. */
public class UserLevelChangeEvent {
    public final int level;

    public UserLevelChangeEvent(int level) {
        this.level = level;
    }
}
