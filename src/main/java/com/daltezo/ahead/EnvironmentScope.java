/*
 * A FreeMarker CustomAttribute whose int scope selects which Configurable it maps to: 0 is the
 * given Environment, 1 its parent and 2 the parent's parent.
 */
package com.daltezo.ahead;

import freemarker.core.BugException;
import freemarker.core.Configurable;
import freemarker.core.CustomAttribute;
import freemarker.core.Environment;

public class EnvironmentScope extends CustomAttribute {
    public final Object lock = new Object();
    public final int scope;

    public EnvironmentScope(int scope) {
        super(scope);
        // Only 0, 1 and 2 are accepted. The value is passed to CustomAttribute before this check,
        // and any other value throws IllegalArgumentException.
        switch (scope) {
            case 0:
            case 1:
            case 2: {
                this.scope = scope;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public final Object resolve() {
        return get();
    }

    public final Configurable getConfigurable(final Environment environment) throws Error {
        Configurable configurable = environment;
        switch (this.scope) {
            case 0: {
                break;
            }
            case 1: {
                configurable = environment.getParent();
                break;
            }
            case 2: {
                return configurable = environment.getParent().getParent();
            }
            default: {
                throw new BugException();
            }
        }
        return configurable;
    }

    /**
     * Fails fast with IllegalStateException when called outside template processing, where
     * FreeMarker has no current Environment.
     */
    public final Environment getCurrentEnvironment() {
        final Environment currentEnvironment = Environment.getCurrentEnvironment();
        if (currentEnvironment == null) {
            throw new IllegalStateException("No current environment");
        }
        return currentEnvironment;
    }

    @Override
    public Object create() {
        return null;
    }
}
