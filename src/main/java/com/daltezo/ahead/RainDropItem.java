package com.daltezo.ahead;

/** One gift of a gift rain; the rain draws one falling packet per item. */
public class RainDropItem {
}
