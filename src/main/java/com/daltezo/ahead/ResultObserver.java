package com.daltezo.ahead;

import io.reactivex.disposables.Disposable;

/**
 * Receives a single value, an error or a completion signal.
 *
 * @param <T> the value type to receive
 */
public interface ResultObserver<T> {

	/**
	 * Provides the observer with the means of cancelling this.
	 *
	 * @param d the disposable instance
	 */
	void onSubscribe(Disposable d);

	/**
	 * Notifies the observer with one value.
	 *
	 * @param t the value
	 */
	void onSuccess(T t);

	/**
	 * Notifies the observer with an exception if a failure occurred.
	 *
	 * @param throwable the exception
	 */
	void onError(Throwable throwable);

	/**
	 * Notifies the observer of completion.
	 */
	void onComplete();
}
