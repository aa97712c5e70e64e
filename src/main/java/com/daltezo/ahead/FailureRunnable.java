package com.daltezo.ahead;

public class FailureRunnable implements Runnable {

    public final CallbackDelegate delegate;

    public final Throwable throwable;

    public FailureRunnable(CallbackDelegate delegate, Throwable throwable) {
        this.delegate = delegate;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        delegate.callback.onFailure(delegate.call, throwable);
    }
}
