package com.daltezo.ahead;

/** Posted by the walk page; true when the main screen should run the "more steps" entrance animation. */
public class PlayEvent2 {
    public boolean animate;

    public PlayEvent2(boolean animate) {
        this.animate = animate;
    }

    public boolean shouldAnimate() {
        return animate;
    }
}
