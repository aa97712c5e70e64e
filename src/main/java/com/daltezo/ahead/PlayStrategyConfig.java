/*
 * Parses play-strategy config entries from JSON. createItem, overriding ConfigList, builds each
 * PlayStrategyItem through fromJson and create. parseFields reads the strategy keys after the base
 * class has parsed its own, using -1 for missing play counts, 0 for a missing scene_open and empty
 * strings for missing text. It then registers the item with PlayGuideStrategyBeanManager. Getters
 * expose the fields under other names, such as getEntrance for scene and getStatus for sceneOpen.
 */
package com.daltezo.ahead;

import android.support.annotation.NonNull;

import com.daltezo.ahead.bean.PlayGuideStrategyBeanManager;

import org.json.JSONObject;

/**
 * 播放策略配置
 */
public class PlayStrategyConfig extends ConfigList<PlayStrategyConfig.PlayStrategyItem> {

    @Override
    public PlayStrategyItem createItem(@NonNull JSONObject object) {
        return PlayStrategyItem.fromJson(object);
    }

    /**
     * One strategy entry; fields are public and also set through setters during parseFields.
     */
    public static class PlayStrategyItem extends ConfigList.ConfigItem {

        public String scene;

        /**
         * Holds -1 when min_play_times is absent, so getMinCount() returns -1 for JSON without
         * that key.
         */
        public int minPlayTimes;

        public int maxPlayTimes;

        public String play;

        public String priority1;

        public String priority2;

        public String priority3;

        /**
         * 0 when scene_open is missing from the JSON.
         */
        public int sceneOpen;

        public int getMaxCount() {
            return maxPlayTimes;
        }

        public void setMaxPlayTimes(int maxPlayTimes) {
            this.maxPlayTimes = maxPlayTimes;
        }

        public int getMinCount() {
            return minPlayTimes;
        }

        public void setMinPlayTimes(int minPlayTimes) {
            this.minPlayTimes = minPlayTimes;
        }

        /**
         * Returns the raw play string as parsed, with no splitting into a list.
         */
        public String getPlayList() {
            return play;
        }

        public void setPlay(String play) {
            this.play = play;
        }

        public String getFirstPlayName() {
            return priority1;
        }

        public void setPriority1(String priority1) {
            this.priority1 = priority1;
        }

        public String getSecondPlayName() {
            return priority2;
        }

        public void setPriority2(String priority2) {
            this.priority2 = priority2;
        }

        public String getThirdPlayName() {
            return priority3;
        }

        public void setPriority3(String priority3) {
            this.priority3 = priority3;
        }

        public String getEntrance() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public int getStatus() {
            return sceneOpen;
        }

        public void setSceneOpen(int sceneOpen) {
            this.sceneOpen = sceneOpen;
        }

        public static PlayStrategyItem fromJson(JSONObject resourceBean) {
            return create(resourceBean);
        }

        /**
         * Creates a fresh item and parses into it; since parseFields registers the item, every
         * item built here is added to the manager.
         */
        public static PlayStrategyItem create(JSONObject item){
            PlayStrategyItem categoryFills = new PlayStrategyItem();
            categoryFills.parseFields(item);
            return categoryFills;
        }

        @Override
        public void parseFields(@NonNull JSONObject jsonObject) {
            // Base fields are parsed first, before the strategy-specific keys below.
            super.parseFields(jsonObject);
            int id = jsonObject.optInt("config_id", -1);
            // optInt returns the given default when the key is missing or its value is not a
            // number, so both cases give -1.
            int maxPlayTimes = jsonObject.optInt("max_play_times", -1);
            int minPlayTimes = jsonObject.optInt("min_play_times", -1);
            String play = jsonObject.optString("play", "");
            String priority1 = jsonObject.optString("play_priority1", "");
            String priority2 = jsonObject.optString("play_priority2", "");
            String priority3 = jsonObject.optString("play_priority3", "");
            String scene = jsonObject.optString("scene", "");
            int sceneOpen = jsonObject.optInt("scene_open", 0);

            // Values go through the setters, so any override of them in a subclass runs during
            // parsing.
            setMaxPlayTimes(maxPlayTimes);
            setMinPlayTimes(minPlayTimes);
            setPlay(play);
            setPriority1(priority1);
            setPriority2(priority2);
            setPriority3(priority3);
            setScene(scene);
            setSceneOpen(sceneOpen);
            // Every call registers this item with the manager, so parsing the same JSON twice
            // calls addStrategy twice.
            PlayGuideStrategyBeanManager.getInstance().addStrategy(this);

        }
    }
}
