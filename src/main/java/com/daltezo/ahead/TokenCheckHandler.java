package com.daltezo.ahead;

import com.evvemex.base.http.Exception.TokenExpiredException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Date;

/**
 * 代理请求调用，请求抛出TokenExpiredException时重新校验token
 */
public class TokenCheckHandler implements InvocationHandler {

    /**
     * Shared by every handler through the static field; holds System.currentTimeMillis of the last
     * successful check, 0 before any.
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
        // that onErrorResumeNext can see.
        return RxTimer.just(true)
                .flatMap(new ResponseMapper<Object, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Object o) throws Exception {
                        try {
                            return (RxTimer<?>) method.invoke(target, args);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                            return null;
                        }
                    }
                })
                .onErrorResumeNext(new ResponseMapper<RxTimer<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(RxTimer<Throwable> observable) throws Exception {
                        return observable.flatMap(new ResponseMapper<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                // Only an expired token triggers a recheck; any other error is
                                // passed on unchanged.
                                if (throwable instanceof TokenExpiredException) {
                                    return checkToken();
                                } else {
                                    return RxTimer.error(throwable);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * The class lock serialises checks across all proxies, so concurrent expiries read and write
     * one lastCheckTime.
     */
    public final RxTimer<?> checkToken() {
        synchronized (TokenCheckHandler.class) {
            if ((new Date().getTime() - lastCheckTime) < 30) { // 距上次校验不足30毫秒时直接放行
                return RxTimer.just(true);
            }

            if (UserManager.getSession().isLoggedIn()) {
                // Stamped only on success, so a failed check never opens the 30 ms pass window.
                lastCheckTime = System.currentTimeMillis();
                return RxTimer.just(true);
            }
            // Stored as well as emitted, so the last failure stays readable on the handler.
            lastException = new TokenExpiredException();
            return RxTimer.error(lastException);
        }
    }
}
