// Stand-in for OkGo's request base (com.lzy.okgo.request.base.Request; OkGo is not served): a GET of one URL
// on OkHttp, cached under its URL.
package com.lzy.okgo.request.base;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class Request<T, R extends Request> {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getCacheKey() {
        return url;
    }

    public Call getRawCall() {
        return CLIENT.newCall(new okhttp3.Request.Builder().url(url).build());
    }
}
