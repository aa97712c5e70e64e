package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltezo.ahead.bean.db.CoinRecordBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Date;
import java.util.Locale;

/**
 * Records the coins the user earns, per day, on the device.
 */
public class CoinRecorder {
    public static volatile CoinRecorder instance;
    public final SharedPreferences prefs;

    public CoinRecorder(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("coin_record", Context.MODE_PRIVATE);
    }

    public static CoinRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (CoinRecorder.class) {
                if (instance == null) {
                    instance = new CoinRecorder(context);
                }
            }
        }
        return instance;
    }

    public static CoinRecorder of(Context context) {
        return getInstance(context);
    }

    public static CoinRecorder from(Context context) {
        return getInstance(context);
    }

    public static CoinRecorder with(Context context) {
        return getInstance(context);
    }

    public static String todayKey() {
        return "coins_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Adds coins earned for the given reason to today's total.
     */
    public void record(String reason, int coins) {
        String key = todayKey();
        prefs.edit().putInt(key, prefs.getInt(key, 0) + coins).apply();
        try {
            JSONArray list = new JSONArray(prefs.getString("records", "[]"));
            list.put(new JSONObject().put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()))
                    .put("change", coins).put("reason", reason));
            prefs.edit().putString("records", list.toString()).apply();
        } catch (JSONException ignored) {
        }
    }

    /**
     * The coin records kept on the device, oldest first.
     */
    public List<CoinRecordBean> getRecords() {
        List<CoinRecordBean> records = new ArrayList<>();
        try {
            JSONArray list = new JSONArray(prefs.getString("records", "[]"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                records.add(new CoinRecordBean((long) i, o.getString("createTime"), o.getInt("change"), o.getString("reason")));
            }
        } catch (JSONException ignored) {
        }
        return records;
    }

    public void recordCoin(String reason, int coins) {
        record(reason, coins);
    }

    public int getTodayCoins() {
        return prefs.getInt(todayKey(), 0);
    }
}
