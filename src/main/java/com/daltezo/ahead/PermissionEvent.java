package com.daltezo.ahead;

/** Announces a permission result; type 1 means the guided permissions were handled. */
public class PermissionEvent {
    public int type;

    public PermissionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
