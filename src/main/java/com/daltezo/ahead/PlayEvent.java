package com.daltezo.ahead;

/** Asks the main screen to open a play: 1 turntable, 2 money tab after leaving the child screen, 3 scratch cards, 6 money tab. */
public class PlayEvent {
    public int type;

    public PlayEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
