package com.daltezo.ahead;

/** The picture of the next gift of the gift rain: every gift is a red packet. */
public class SpriteIds {

    public static int next() {
        return R.drawable.lt_gr_packet;
    }
}
