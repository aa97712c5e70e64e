package com.daltezo.ahead;

import java.io.IOException;

import retrofit2.Response;

public class SuccessRunnable implements Runnable {

    public final CallbackDelegate delegate;

    public final Response response;

    public SuccessRunnable(CallbackDelegate delegate, Response response) {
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
