package com.daltezo.ahead;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;

public final class MethodMerger implements BinaryOperator {
    public final static MethodMerger INSTANCE = new MethodMerger();

    private MethodMerger() {
    }

    @Override
    public final Object apply(Object param1, Object param2) {
        Method method = (Method) param1;
        return method;
    }
}
