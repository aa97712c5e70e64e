/*
 * Turns one JSON object of ad settings into an AdInfo record whose public fields and getters are
 * read elsewhere. The generic base builds records through createInfo, which delegates to
 * AdInfo.fromJson. fromJson creates an empty record and runs parseJson, which fills the base
 * fields first and then the ad fields, with a default for each missing key. List values arrive as
 * ';'-separated strings and are split by the ConfigList helper. A static name-to-flag table is
 * shared by every AdInfo and returned from getFlagMap.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 广告配置
 */
public class AdConfig extends BaseConfig<AdConfig.AdInfo> {

    public static class AdInfo extends BaseConfig.TaskHolder {

        public int adStyle;//广告样式
        public int adShowDelay;//广告展示延时时间
        public int showAdRate;//展示广告的比率
        public int timeInterval;//时间间隔，单位为秒
        public int showInterval;//连续频率次数
        public int showCountInterval;//连续次数间隔
        public int cancelBtnStyle;//关闭按钮的样式

        public String[] adIds;      //广告id ';'分号分隔
        public List<Integer> adPositions;//广告位 ';'分号分隔
        /**
         * 广告ID样式
         */
        public int styleOneRate;//样式1广告样式的比列
        public int styleTwoRate;//样式2广告样式的比列
        public int styleThreeRate;//样式3广告样式的比列
        public int styleFourRate;//样式4广告样式的比列

        /**
         * Each value is a distinct power of two, so no two names share a bit. The two largest
         * exceed Integer.MAX_VALUE, which is why the values are longs. The map is static and
         * mutable, so a change made through any instance's getFlagMap is seen by all of them.
         */
        public static HashMap<String, Long> flagMap = new HashMap<>();

        static {
            flagMap.put("turntable", 2L);
            flagMap.put("scrap_card", 4L);
            flagMap.put("answer", 8L);
            flagMap.put("sign_in", 16L);
            flagMap.put("bubble", 32L);
            flagMap.put("step", 64L);
            flagMap.put("turntable_gift", 128L);
            flagMap.put("video_task", 256L);
            flagMap.put("step_task", 512L);
            flagMap.put("step_reach", 16384L);
            flagMap.put("download_task", 1024L);
            flagMap.put("url_task_1", 2048L);
            flagMap.put("step_reward", 4096L);
            flagMap.put("sign_in_reward", 8192L);
            flagMap.put("mine_bottom", 32768L);
            flagMap.put("main_bottom", 65536L);
            flagMap.put("get_money", 131072L);
            flagMap.put("step_give", 262144L);
            flagMap.put("video_bubble", 524288L);
            flagMap.put("limit_box", 1048576L);
            flagMap.put("new_user", 2097152L);
            flagMap.put("turntable_box", 4194304L);
            flagMap.put("answer_box", 8388608L);
            flagMap.put("limit_packet", 16777216L);
            flagMap.put("permission_task", 33554432L);
            flagMap.put("frontSwitchad", 67108864L);
            flagMap.put("turntable_gift_full", 134217728L);
            flagMap.put("turntable_red_envelope", 268435456L);
            flagMap.put("debris_privilege_card", 536870912L);
            flagMap.put("debris_reward", 1073741824L);
            flagMap.put("home_tab_in", 2147483648L);
            flagMap.put("red_rain", 4294967296L);

        }

        /**
         * Factory used by createInfo. The record starts with every field at zero or null, and
         * parseJson then sets each ad field, whether or not its key is present.
         */
        public static AdInfo fromJson(@NonNull JSONObject jsonObject) {
            AdInfo info = new AdInfo();
            info.parseJson(jsonObject);
            return info;
        }


        public int getStyleTwoRate() {
            return this.styleTwoRate;
        }

        public String[] getAdIds() {
            return adIds;
        }

        //显示广告的比例
        public int getShowAdRate() {
            return this.showAdRate;
        }

        //广告样式
        public int getAdStyle() {
            return this.adStyle;
        }

        /** The popup layout the ad style picks (2: the ad fills the content frame). */
        public int getLayoutMode() {
            return this.adStyle;
        }

        //连续次数间隔
        public int getShowCountInterval() {
            return this.showCountInterval;
        }

        public int getStyleOneRate() {
            return this.styleOneRate;
        }

        @Override
        public void parseJson(@NonNull JSONObject jsonObject) {
            super.parseJson(jsonObject);
            // optInt falls back to the given default when the key is missing or its value cannot
            // be read as a number, so every int field below ends up with a value.
            adStyle = jsonObject.optInt("ad_style", 0);
            cancelBtnStyle = jsonObject.optInt("cancel_btn_style", 0);
            jsonObject.optInt("background_anim", 1);
            adShowDelay = jsonObject.optInt("ad_show_delay", 2);
            showCountInterval = jsonObject.optInt("show_count_interval", 5);
            // With no keys present, the rate defaults to 30, the show delay to 2 and the count
            // interval to 5.
            showAdRate = jsonObject.optInt("show_ad_rate", 30);
            timeInterval = jsonObject.optInt("time_interval", 0);
            // The ids come from the "ad_id_2" key; an absent key hands the splitter an empty
            // string.
            adIds = AdConfig.splitArray(jsonObject.optString("ad_id_2", ""), ";");
            // parseIntList drops pieces that are not integers, and the list is then sorted
            // ascending: if the splitter yields "7", "x" and "3", the result is [3, 7]. The null
            // check covers a splitter that returns null.
            adPositions = parseIntList(jsonObject.optString("ad_position", ""), ";");
            if (adPositions != null) Collections.sort(adPositions);
            showInterval = jsonObject.optInt("showinterval", 0);
            jsonObject.optInt("firstback", 1);
            jsonObject.optInt("install_show_style", 1);
            jsonObject.optInt("install_first_show", 0);
            // The four style rates default to 25 each, summing to 100; nothing here checks that
            // configured values keep that sum.
            styleOneRate = jsonObject.optInt("ad_style_one_rate", 25);
            styleTwoRate = jsonObject.optInt("ad_style_two_rate", 25);
            styleThreeRate = jsonObject.optInt("ad_style_three_rate", 25);
            styleFourRate = jsonObject.optInt("ad_style_four_rate", 25);

        }

        public int getStyleThreeRate() {
            return styleThreeRate;
        }

        public long getTimeIntervalMillis() {
            // Multiplying by 1000L widens to long before the product, so large second counts do
            // not overflow int: 90 seconds gives 90000.
            return timeInterval * 1000L;
        }


        public int getAdShowDelay() {
            return adShowDelay;
        }

        public int getShowInterval() {
            return showInterval;
        }

        @Override
        public Map<String, Long> getFlagMap() {
            // Returns the shared static table itself, not a copy.
            return flagMap;
        }


        public int getStyleFourRate() {
            return styleFourRate;
        }

        public int getCancelBtnStyle() {
            return cancelBtnStyle;
        }

        /**
         * Returns null only when splitStrings returns null. Otherwise it returns a new list in
         * input order, skipping any piece Integer.parseInt rejects, such as one with surrounding
         * spaces or beyond int range.
         */
        public final List<Integer> parseIntList(String value, String regular){
            String[] pidStr = splitStrings(value, regular);
            if (pidStr != null) {
                int length = pidStr.length;
                List<Integer> list = new ArrayList<Integer>();
                for (int i = 0; i < length; i++) {
                    try {
                        list.add(Integer.parseInt(pidStr[i]));
                    } catch (Exception e) {

                    }
                }
                return list;
            }
            return null;
        }
    }

    @Override
    public AdInfo createInfo(@NonNull JSONObject jsonObject) {
        return AdInfo.fromJson(jsonObject);
    }

    /**
     * splitArray and splitStrings both pass their arguments unchanged to ConfigList.splitTrimmed,
     * so they return the same result for the same input.
     */
    public static String[] splitArray(String value, String regular) {
        return ConfigList.splitTrimmed(value, regular);
    }

    public static String[] splitStrings(String value, String regular) {
        return ConfigList.splitTrimmed(value, regular);
    }

}
