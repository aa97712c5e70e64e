package com.daltezo.ahead;

import org.python.core.PyObject;

public final class PyObjectWrapperFactory2 implements PyWrapperFactory {

    @Override
    public PyWrapper wrap(Object object, ProxyContext context) {
        return new PyObjectWrapper2((PyObject) object, (PyProxyContext)context);
    }
}
