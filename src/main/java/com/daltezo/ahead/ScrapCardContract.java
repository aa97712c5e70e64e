package com.daltezo.ahead;

public interface ScrapCardContract {
    int getCoinCount();

    void requestScrapCard(int id);
}
