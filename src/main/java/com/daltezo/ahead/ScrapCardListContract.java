package com.daltezo.ahead;

public interface ScrapCardListContract {
    int getCoinCount();

    int getScratchNumThreshold();

    void cancelCountdown();

    void requestCardList();

    void markCardUsed(int cardId);
}
