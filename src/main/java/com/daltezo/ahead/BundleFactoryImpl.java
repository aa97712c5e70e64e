package com.daltezo.ahead;

import java.util.ResourceBundle;

public final class BundleFactoryImpl implements PyWrapperFactory {
    @Override
    public PyWrapper create(Object wrapped, ProxyContext proxyContext) {
        // Casts assume a ResourceBundle and a BundleLocaleHolder; other types throw
        // ClassCastException.
        return new BundleLocalizer((ResourceBundle) wrapped, (BundleLocaleHolder) proxyContext);
    }
}
