package com.daltezo.ahead;

/** An ad request and the callback registered for it. */
public class CallbackHolder<Ad, Callback> {
    public final Ad request;
    public final Callback callback;

    public CallbackHolder(Ad request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }
}
