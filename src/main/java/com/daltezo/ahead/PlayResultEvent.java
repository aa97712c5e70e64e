package com.daltezo.ahead;

/**
 * Posted when a play page is left or finished: whether it succeeded, and the entrance it was
 * opened from (1 tab page, 2 task list, 3 pieces).
 */
public class PlayResultEvent {
    public final boolean success;
    public final int form;

    public PlayResultEvent(boolean success, int form) {
        this.success = success;
        this.form = form;
    }
}
