package com.daltezo.ahead;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapterFactory extends HttpCallAdapter.Factory {
    public final Executor callbackExecutor;

    public ExecutorCallAdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public HttpCallAdapter<?, ?> get(final Type returnType, Annotation[] annotations, ApiClient retrofit) {
        if (HttpCallAdapter.Factory.getRawType(returnType) != HttpCall.class) {
            return null;
        }

        final Type responseType = HttpUtils.getCallResponseType(returnType);

        return new HttpCallAdapter<Object, HttpCall<?>>() {
            @Override public Type responseType() {
                return responseType;
            }

            @Override public HttpCall<Object> adapt(HttpCall<Object> call) {
                return new ExecutorCallbackCall<>(callbackExecutor, call);
            }
        };
    }

    public static final class ExecutorCallbackCall<T> implements HttpCall<T> {
        public final Executor callbackExecutor;
        public final HttpCall<T> delegate;

        public ExecutorCallbackCall(Executor callbackExecutor, HttpCall<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override public void cancel() {
            delegate.cancel();
        }

        @Override public HttpResponse<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override public void enqueue(final HttpCallback<T> callback) {
            HttpUtils.checkNotNull(callback, "callback == null");

            delegate.enqueue(new CallbackDelegate(this, callback));
        }

        @Override public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override public HttpCall<T> clone() {
            return new ExecutorCallbackCall<>(callbackExecutor, delegate.clone());
        }

    }
}
