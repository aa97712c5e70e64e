package com.daltezo.ahead;

/** Posted when a scratch card has been played; carries the card's id. */
public class CardPlayedEvent {
    public int cardNo;

    public CardPlayedEvent(int cardNo) {
        this.cardNo = cardNo;
    }
}
