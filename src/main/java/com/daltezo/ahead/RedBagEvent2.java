package com.daltezo.ahead;

/** Posted when a red bag of the given type (2 to 5) is opened from the other red-bag page. */
public class RedBagEvent2 {
    public int type;

    public RedBagEvent2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
