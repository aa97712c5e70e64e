package com.daltezo.ahead;

/** What the red-bag result page asks of its presenter: the new-user red bag of a type, or a red bag's coins. */
public interface RedBagCoinContract {
    void requestNewUserRedBag(int multiple);

    void requestRedBagCoin();
}
