/*
 * Builds an RxJava transformer that turns a stream of BaseResponse envelopes into a stream of
 * their data. Upstream errors are first converted by ExceptionConverter; each response is then
 * checked, and code "200" or "0" passes its data on, while any other code becomes an ApiException
 * with the response's code and message. When a function name is given and a successful response
 * has a message, an analytics event pairs the two.
 */
package com.daltezo.ahead;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableTransformer;
import io.reactivex.ObservableSource;

public class ResponseTransformers {
    public static <T> ObservableTransformer<BaseResponse<T>, T> apiTransformer() {
        // No function name is given, so no analytics event is ever sent.
        return apiTransformerNamed(null);
    }

    public static <T> ObservableTransformer<BaseResponse<T>, T> apiTransformerNamed(final String functionName) {
        // onErrorResumeNext comes before flatMap, so only upstream errors are converted; an
        // ApiException raised by the mapper reaches the subscriber unchanged.
        return upstream -> upstream.onErrorResumeNext(new ErrorMapper<T>()).flatMap(new ApiResultMapper<T>(functionName));
    }

    public static class ErrorMapper<T> implements Function<Throwable, ObservableSource<? extends BaseResponse<T>>> {
        @Override
        public ObservableSource<? extends BaseResponse<T>> apply(Throwable error) throws Exception {
            return Observable.error(ExceptionConverter.convert(error));
        }
    }

    public static class ApiResultMapper<T> implements Function<BaseResponse<T>, ObservableSource<T>> {
        public String functionName;

        public ApiResultMapper(String functionName) {
            this.functionName = functionName;
        }

        @Override
        public ObservableSource<T> apply(BaseResponse<T> result) throws Exception {
            String code = result.getCode();
            String message = result.getMessage();
            // The code is compared as a string, so a null code or, say, "201" both end in an
            // ApiException.
            if ("200".equals(code) || "0".equals(code)) {
                if (!TextUtils.isEmpty(functionName) && !TextUtils.isEmpty(result.getMessage())) {
                    Analytics.trackEvent("FacePlatform", new String[]{"functionItem", functionName, "PlatformName", result.getMessage()});
                }
                // The data passes through as it is; null data completes without emitting an item.
                T data = result.getData();
                if (data == null) {
                    return Observable.empty();
                }
                return Observable.just(data);
            }
            return Observable.error(new ApiException(code, message));
        }
    }
}
