package com.daltezo.ahead;

/**
 * What a {@link DelegateHolder} hands its work to.
 */
public interface Delegate {
}
