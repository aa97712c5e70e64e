/*
 * Declares subscription, success and error callbacks for a single-value result.
 */
package com.daltezo.ahead;

import io.reactivex.disposables.Disposable;

public interface SingleObserver<T> {

    void onSubscribe(Disposable d);

    void onSuccess(T t);

    void onError(Throwable e);
}
