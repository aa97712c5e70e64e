package com.daltezo.ahead;

/** Posted from a walk page entrance: 1 opens task 17, 2 opens task 18 on the task list. */
public class EntranceEvent {
    public int type;

    public EntranceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
