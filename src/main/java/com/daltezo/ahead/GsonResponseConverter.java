/*
 * Turns a Retrofit response body into T with a Gson TypeAdapter and checks the code of
 * BaseResponse results before returning them. Codes 401 and 702 end the session through
 * UserManager and throw TokenExpiredException, and 702 also posts OtherDeviceLoginEvent. Code 801
 * posts Http801Event and may show a toast, but still returns the result. Code 019 throws
 * UskExpiredException. The body is closed on every path, including when reading or a check throws.
 */
package com.daltezo.ahead;

import android.text.TextUtils;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.TokenExpiredException;
import com.evvemex.base.http.Exception.UskExpiredException;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.money.common.utils.thread.ThreadPool;
import com.daltezo.ahead.bean.event.Http801Event;
import com.daltezo.ahead.bean.event.OtherDeviceLoginEvent;

import java.io.IOException;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Converter;

public final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
  public final Gson gson;
  public final TypeAdapter<T> adapter;

  public GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T convert(ResponseBody value) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      if (result instanceof BaseResponse) {
        String code = ((BaseResponse) result).getCode();
        // A null code throws NullPointerException here; any code not listed falls through and the
        // result is returned unchanged.
        if (code.equals("401") || code.equals("702")) {
          UserManager.getInstance().onTokenExpired();
          if (code.equals("702")) {
            EventBus.getDefault().post(new OtherDeviceLoginEvent());
          }
          throw new TokenExpiredException();
        } else if (code.equals("801")) {
          EventBus.getDefault().post(new Http801Event());
          String msg = ((BaseResponse) result).getMessage();
          if (TextUtils.isEmpty(msg)) {
            msg = "今日已达上限，请明日再来啦";
          }
          // 提示中含“明日再来”时，在主线程弹出 Toast
          if (msg.contains("明日再来")) {
            // msg is reassigned above, so the lambda needs this final copy to capture.
            final String tip = msg;
            ThreadPool.runUITask(() -> ToastUtils.show(tip));
          }
        } else if(code.equals("019")) {
          throw new com.evvemex.base.http.Exception.UskExpiredException();
        }
      }
      // Runs after the code checks, so token and USK exceptions take precedence over
      // trailing-content errors.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
