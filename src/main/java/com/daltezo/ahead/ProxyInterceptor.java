package com.daltezo.ahead;

import java.io.Serializable;

import org.springframework.cglib.proxy.MethodInterceptor;

public class ProxyInterceptor implements MethodInterceptor, Serializable {
    public ProxyInterceptor(  Object core,   InvocationContext handler ) {
    }
}
