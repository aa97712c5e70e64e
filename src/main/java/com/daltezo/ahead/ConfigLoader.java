package com.daltezo.ahead;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Reads a JSON config from a server address (forced: past any cache) and answers the callback. */
public class ConfigLoader {

    public interface Callback {
        void onSuccess(JSONObject output);

        void onFailure(String reason);
    }

    public final Context context;
    public final Callback callback;
    public final boolean force;
    public final String url;

    public ConfigLoader(Context context, Callback callback, boolean force, String url) {
        this.context = context;
        this.callback = callback;
        this.force = force;
        this.url = url;
    }

    public void load() {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure("no config url");
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setUseCaches(!force);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                callback.onFailure("http " + connection.getResponseCode());
                return;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            callback.onSuccess(new JSONObject(out.toString("UTF-8")));
        } catch (Exception e) {
            callback.onFailure(e.toString());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
