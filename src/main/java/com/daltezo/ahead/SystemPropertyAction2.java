package com.daltezo.ahead;

import java.security.PrivilegedAction;

public final class SystemPropertyAction2 implements PrivilegedAction {

    public final String key;
    public final String defaultValue;

    public SystemPropertyAction2(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object run() {
        return System.getProperty(key, defaultValue);
    }
}
