package com.daltezo.ahead;

/**
 * Posted when a new-user reward changed the coin balance; carries the new balance and whether the
 * reward was already shown to the user.
 */
public class CoinChangeEvent {
    public int coin;
    public boolean shown;

    public CoinChangeEvent(int coin) {
        this(coin, false);
    }

    public CoinChangeEvent(int coin, boolean shown) {
        this.coin = coin;
        this.shown = shown;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isShown() {
        return shown;
    }
}
