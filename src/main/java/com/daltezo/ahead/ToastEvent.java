package com.daltezo.ahead;

/** Asks the walk page to show a toast message. */
public class ToastEvent {
    public String message;

    public String getMessage() {
        return message;
    }
}
