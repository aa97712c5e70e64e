package com.daltezo.ahead;

public class CallbackDelegate implements HttpCallback {

    public final ExecutorCallAdapterFactory.ExecutorCallbackCall call;

    public final HttpCallback callback;

    public CallbackDelegate(ExecutorCallAdapterFactory.ExecutorCallbackCall call, HttpCallback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override public void onResponse(HttpCall call, final HttpResponse response) {
        this.call.callbackExecutor.execute(new SuccessRunnable(CallbackDelegate.this, response));
    }

    @Override public void onFailure(HttpCall call, final Throwable t) {
        this.call.callbackExecutor.execute(new FailureRunnable(CallbackDelegate.this, t));
    }
}
