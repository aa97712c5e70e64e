/*
 * Abstract base that stores the Delegate passed to its constructor in a public field.
 */
package com.daltezo.ahead;

public abstract class DelegateHolder{

    public Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
