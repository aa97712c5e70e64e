/*
 * A CookieStore that forwards every call to a per-thread store, so each thread sees only the
 * cookies it added itself. A thread's store comes from a fresh CookieManager the first time that
 * thread calls getStore.
 */
package com.daltezo.ahead;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * 线程安全的cookie存储，提供了java.net.CookieStore的基本实现
 * 跨线程调用。 依赖于ThreadLocal单线程实现。
 */
public class ThreadLocalCookieStore implements CookieStore {

    /**
     * ThreadLocal calls initialValue once per thread on its first get. The field is static, so all
     * instances of this class share the same per-thread stores.
     */
    public static final ThreadLocal<CookieStore> threadStore =
            new ThreadLocal<CookieStore>() {
                @Override
                public synchronized CookieStore initialValue() {
                    return new CookieManager().getCookieStore();
                }
            };

    @Override
    public void add(URI uri, HttpCookie cookie) {
        getStore().add(uri, cookie);
    }

    public CookieStore getStore() {
        return threadStore.get();
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return getStore().get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return getStore().getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return getStore().getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        return getStore().remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        return getStore().removeAll();
    }
}
