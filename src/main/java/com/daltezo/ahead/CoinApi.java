package com.daltezo.ahead;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import lib.ad.core.data.CoinTaskType;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The coin-video module's server: commits the coins an ad earned and hands back the reply on the main thread. */
public final class CoinApi {
    public static final String PATH = "tosdk/coin/commit";
    public static final OkHttpClient client = new OkHttpClient();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CoinApi() {
    }

    public static void commitCoin(int adType, CoinTaskType taskType, int amount, String token, String requestId, String extra, final CoinCommitCallback callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("adType", adType).put("taskType", taskType.name()).put("amount", amount)
                    .put("token", token).put("requestId", requestId).put("extra", extra);
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        String baseUrl = System.getProperty("ahead.api.baseUrl", ApiClient.serverBaseUrl);
        Request request = new Request.Builder().url(baseUrl + (baseUrl.endsWith("/") ? "" : "/") + PATH)
                .post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), body.toString())).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final boolean ok = response.isSuccessful();
                final String text = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callback.onSuccess(text);
                        } else {
                            callback.onFailure(text);
                        }
                    }
                });
            }
        });
    }
}
