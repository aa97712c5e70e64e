package com.daltezo.ahead.bean.event;

/** Posted after a phone number was bound; carries the new number. */
public class UpdateBindPhoneEvent {
    public String newNum;

    public UpdateBindPhoneEvent(String newNum) {
        this.newNum = newNum;
    }

    public String getNewNum() {
        return newNum;
    }
}
