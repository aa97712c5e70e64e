package com.daltezo.ahead;

import java.util.concurrent.Future;

/**
 * A {@link Future} that is also a {@link Target}.
 *
 * @param <R> the result type
 */
public interface ResultFuture<R> extends Future<R>, Target<R> {
	
}
