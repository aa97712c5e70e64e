package com.daltezo.ahead;

/**
 * One symbol under a scratch card's mask; cards of the winning style make the prize.
 */
public class ScratchCard {
    private final int style;

    public ScratchCard(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }
}
