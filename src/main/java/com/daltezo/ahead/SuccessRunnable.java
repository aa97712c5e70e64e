package com.daltezo.ahead;

import java.io.IOException;

public class SuccessRunnable implements Runnable {

    public final CallbackDelegate delegate;

    public final HttpResponse response;

    public SuccessRunnable(CallbackDelegate delegate, HttpResponse response) {
        this.delegate = delegate;
        this.response = response;
    }

    @Override
    public void run() {
        if (delegate.call.delegate.isCanceled()) {
            delegate.callback.onFailure(delegate.call, new IOException("Canceled"));
        } else {
            delegate.callback.onResponse(delegate.call, response);
        }
    }
}
