package com.daltezo.ahead;

import java.lang.reflect.Proxy;

/**
 * Puts a TokenCheckHandler proxy in front of an API, so that each call re-checks the token when it
 * fails with TokenExpiredException.
 */
public class ServiceWrapper {

    @SuppressWarnings("unchecked")
    public <T> T wrap(T api, Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new TokenCheckHandler(api));
    }
}
