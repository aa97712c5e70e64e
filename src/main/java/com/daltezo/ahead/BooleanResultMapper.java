package com.daltezo.ahead;

public class BooleanResultMapper implements PyWrapperFactory {
    public final BundleLocaleHolder factory;

    public BooleanResultMapper(BundleLocaleHolder factory) {
        this.factory = factory;
    }

    @Override
    public PyWrapper map(Object result, ProxyContext cm) {
        // Unboxes the result. A null result throws NullPointerException, and a non-Boolean result
        // throws ClassCastException.
        if ((Boolean) result) {
            return BundleLocaleHolder.getTrueWrapper(factory);
        } else {
            return BundleLocaleHolder.getFalseWrapper(factory);
        }
    }
}
