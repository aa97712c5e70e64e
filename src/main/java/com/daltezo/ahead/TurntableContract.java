package com.daltezo.ahead;

public interface TurntableContract {
    void requestDoubleCoin();

    int getCoinBalance();

    void convertTurntableCoin(int needCoin, int id);

    void addCoins(int count);
}
