package com.daltezo.ahead;

import cn.hutool.aop.aspects.Aspect;
import cn.hutool.aop.interceptor.SpringCglibInterceptor;

public class ProxyInterceptor extends SpringCglibInterceptor {
    public ProxyInterceptor(  Object core,   Aspect handler ) {
        super(core, handler);
    }
}
