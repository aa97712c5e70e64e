package com.daltezo.ahead;

import retrofit2.Converter;

/**
 * A Retrofit converter from F to T.
 */
public interface ResponseConverter<F, T> extends Converter<F, T> {
}
