/*
 * Singleton that counts plays per id for the current day and keeps a list of name/value entries.
 * Counts live in playCounts and are saved as JSON, together with the last play time, through
 * PreferenceStore. getPlayCount loads them lazily and wipes them when the saved time is not today.
 * recordPlay increments and saves without a day check, so a stale day is reset only when
 * getPlayCount runs.
 */
package com.daltezo.ahead;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsManager {
    public static StatisticsManager instance;
    public String keyLastPlayTime = "SP_KEY_THE_LAST_PLAY_TIME"; // 看的最后时间
    public String keyPlayCount = "SP_KEY_THE_LAST_PLAY_COUNT";   // 看的次数
    public Map<Long, Integer> playCounts;                        // 视频参与的合计

    public static StatisticsManager getInstance() {
        if (null == instance) {
            synchronized (StatisticsManager.class) {
                if (null == instance) {
                    instance = new StatisticsManager();
                }
            }
        }
        return instance;
    }

    public int getPlayCount(long id) {

        long lastPlayTime = PreferenceStore.getInstance().getLong(keyLastPlayTime, 0L);
        boolean checker = TimeUtils.isSameDay(System.currentTimeMillis(), lastPlayTime);
        if (!checker) { // 第二天 计数失效
            PreferenceStore.getInstance().putString(keyPlayCount, "{}");
            if (null != playCounts) {
                playCounts.clear();
            }
            return 0;
        }

        if (null == playCounts) {
            playCounts = new HashMap<>();
            String playCountStr = PreferenceStore.getInstance().getString(keyPlayCount, "{}");
            Gson gson = new Gson();
            // Gson reads the numbers in a raw HashMap as Double and the keys as String, hence the
            // casts. {"42":3.0} loads as 42 → 3, and an entry that fails to convert is logged and
            // skipped.
            HashMap res = gson.fromJson(playCountStr, HashMap.class);
            for (Object k : res.keySet()) {
                try {
                    Double v = (Double) res.get(k);
                    int count = null != v ? v.intValue() : 0;
                    playCounts.put(Long.valueOf((String) k), Integer.valueOf(count));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The long id is boxed to Long, which matches the keys loaded above.
        Integer count = playCounts.get(id);
        return null != count ? count.intValue() : 0;
    }

    public void recordPlay(long id) {
        if (null == playCounts) {
            playCounts = new HashMap<>();
        }
        Integer count = playCounts.get(id);
        if (null == count) {
            count = Integer.valueOf(0);
        }
        // Writes the whole map each time, together with the current time, which getPlayCount later
        // checks against today.
        count++;
        playCounts.put(id, count);

        // 记录到磁盘
        PreferenceStore.getInstance().putString(keyPlayCount, new Gson().toJson(playCounts));
        PreferenceStore.getInstance().putLong(keyLastPlayTime, System.currentTimeMillis());
    }

   /**
    * The red-bag units: each red-bag scene ad's placement and eCPM share, as its AdController
    * learns them, until a red bag pays them.
    */
   public List<ValueEntry> entries = new ArrayList<>();

    /**
     * fenBao is stored as given. Entries accumulate until clear is called.
     */
    public void add(String name, double fenBao) {
        ValueEntry vwo = new ValueEntry(name, fenBao);
        entries.add(vwo);
    }

    public void clear() {
        entries.clear();
    }

    /**
     * Returns the live list, so callers see later additions and can modify it.
     */
    public List<ValueEntry> getEntries() {
        return entries;
    }


}
