package com.daltezo.ahead;

import org.python.core.PyObject;

public final class PyObjectWrapperFactory implements PyWrapperFactory {

    @Override
    public PyWrapper wrap(final Object object, final ProxyContext ctx) {
        return new PyObjectProxy((PyObject) object, (PyProxyContext) ctx);
    }

}
