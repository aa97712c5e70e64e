/*
 * A privileged action that reads the named system property and returns null when it is not set.
 */
package com.daltezo.ahead;

import java.security.PrivilegedAction;

public final class SystemPropertyAction implements PrivilegedAction {
    public final String name;

    public SystemPropertyAction(String name) {
        this.name = name;
    }

    @Override
    public Object run() {
        return System.getProperty(name, null);
    }
}
