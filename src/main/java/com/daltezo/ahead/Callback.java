package com.daltezo.ahead;

@FunctionalInterface
public interface Callback {
    void onResult(CallbackResult successable);
}
