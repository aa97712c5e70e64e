package com.daltezo.ahead;

import java.util.Random;

/**
 * The symbols of the scratch cards: a card's icon in the list, and random symbol styles for the
 * grid under the mask.
 */
public class CardRandomizer {
    private static final int[] STYLES = {
            R.drawable.scratch_style_0, R.drawable.scratch_style_1, R.drawable.scratch_style_2,
            R.drawable.scratch_style_3, R.drawable.scratch_style_4, R.drawable.scratch_style_5,
            R.drawable.scratch_style_6, R.drawable.scratch_style_7};
    private static final int[] ICONS = {R.drawable.card_icon_0, R.drawable.card_icon_1, R.drawable.card_icon_2};
    private static final Random RANDOM = new Random();

    public static int getIcon(int cardId) {
        return ICONS[Math.abs(cardId) % ICONS.length];
    }

    /** The winning symbol of a card. */
    public static int randomStyle() {
        return RANDOM.nextInt(STYLES.length);
    }

    /** A filler symbol. */
    public static int nextStyle() {
        return RANDOM.nextInt(STYLES.length);
    }

    public static int imageForStyle(int style) {
        return STYLES[style];
    }
}
