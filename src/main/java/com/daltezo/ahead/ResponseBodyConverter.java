/*
 * Turns a Retrofit response body into T with a Gson TypeAdapter, then inspects BaseResponse
 * results for their code. A code of "702" posts an OtherDeviceLoginEvent to the default EventBus,
 * while "401" and every other code pass through untouched. The body is read as one JSON document
 * and is closed in every case, including when parsing throws.
 */
package com.daltezo.ahead;

import com.daltezo.ahead.bean.event.OtherDeviceLoginEvent;
import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Converter;

public final class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);


            if (result instanceof BaseResponse) {
                // A null code makes the String switch throw NullPointerException, which leaves
                // convert after the finally block closes the body.
                String code = ((BaseResponse) result).getCode();
                // 401 暂不做处理；702：账号已在其他设备登录
                switch (code) {
                    case "401":
                        break;
                    case "702":
                        // The event is posted before the trailing-data check, so it fires even if
                        // that check then throws.
                        EventBus.getDefault().post(new OtherDeviceLoginEvent());
                        break;
                    default:
                        break;
                }
            }


            // Anything after the first JSON value, as in {"code":"0"}{}, leaves a token other than
            // END_DOCUMENT and fails the conversion.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            value.close();
        }
    }
}
