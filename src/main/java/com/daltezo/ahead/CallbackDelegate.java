package com.daltezo.ahead;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackDelegate implements Callback {

    public final ExecutorCallAdapterFactory.ExecutorCallbackCall call;

    public final Callback callback;

    public CallbackDelegate(ExecutorCallAdapterFactory.ExecutorCallbackCall call, Callback callback) {
        this.call = call;
        this.callback = callback;
    }

    @Override public void onResponse(Call call, final Response response) {
        this.call.callbackExecutor.execute(new SuccessRunnable(CallbackDelegate.this, response));
    }

    @Override public void onFailure(Call call, final Throwable t) {
        this.call.callbackExecutor.execute(new FailureRunnable(CallbackDelegate.this, t));
    }
}
