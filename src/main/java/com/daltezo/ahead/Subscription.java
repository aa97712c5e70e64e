package com.daltezo.ahead;

public interface Subscription {
    /**
     * 请求指定数量的元素
     * @param n 请求的数量
     */
    void request(long n);

    /**
     * 取消订阅
     */
    void cancel();
}
