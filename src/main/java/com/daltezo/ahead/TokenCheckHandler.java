/*
 * Dynamic-proxy handler for target methods that return an RxJava Observable. invoke runs the
 * target call inside flatMap and attaches retryWhen. Each TokenExpiredException goes to
 * checkToken, which resubscribes, and so calls the target again, while the session is logged in,
 * and fails the stream otherwise. Any other error passes through unchanged.
 */
package com.daltezo.ahead;

import com.evvemex.base.http.Exception.TokenExpiredException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Date;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

/**
 * 代理请求调用，请求抛出TokenExpiredException时重新校验token
 */
public class TokenCheckHandler implements InvocationHandler {

    /**
     * This timestamp is static, so every handler shares it. It is read and written only under the
     * class lock in checkToken.
     */
    public static long lastCheckTime;
    public Object target;
    public Throwable lastException = null;

    public TokenCheckHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {

        // The target call runs inside flatMap, so an exception it throws becomes a stream error
        // that retryWhen can see.
        return Observable.just(true)
                .flatMap(new Function<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        try {
                            return (Observable<?>) method.invoke(target, args);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> observable) throws Exception {
                        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof TokenExpiredException) {
                                    // The true emitted by checkToken makes retryWhen resubscribe,
                                    // which calls the target method again.
                                    return checkToken();
                                } else {
                                    return Observable.error(throwable);
                                }
                            }
                        });
                    }
                });
    }

    public final Observable<?> checkToken() {
        synchronized (TokenCheckHandler.class) {
            // Within 30 ms of the last successful check, the call is retried without consulting
            // the session. lastCheckTime is updated only on the logged-in path.
            if ((new Date().getTime() - lastCheckTime) < 30) { // 距上次校验不足30毫秒时直接放行
                return Observable.just(true);
            }

            if (UserManager.getSession().isLoggedIn()) {
                lastCheckTime = System.currentTimeMillis();
                return Observable.just(true);
            }
            // The error is kept in lastException and ends the stream, so the caller receives a
            // TokenExpiredException.
            lastException = new TokenExpiredException();
            return Observable.error(lastException);
        }
    }
}
