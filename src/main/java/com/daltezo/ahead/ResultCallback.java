package com.daltezo.ahead;

import io.reactivex.functions.Consumer;

/**
 * Receives the result a PermissionRequester emits.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
