package com.daltezo.ahead;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public CallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (CallAdapter.Factory.getRawType(returnType) != Call.class) {
            return null;
        }

        final Type responseType = HttpUtils.getCallResponseType(returnType);

        return new CallAdapter<Object, Call<?>>() {
            @Override public Type responseType() {
                return responseType;
            }

            @Override public Call<Object> adapt(Call<Object> call) {
                return new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    public static final class ExecutorCallbackCall<T> implements Call<T> {
        public final Executor callbackExecutor;
        public final Call<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, Call<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override public void cancel() {
            delegate.cancel();
        }

        @Override public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override public void enqueue(final Callback<T> callback) {
            HttpUtils.checkNotNull(callback, "callback == null");

            delegate.enqueue(new CallbackDelegate(this, callback));
        }

        @Override public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override public Request request() {
            return delegate.request();
        }

        @Override public Timeout timeout() {
            return delegate.timeout();
        }

        @Override public Call<T> clone() {
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

    }
}
