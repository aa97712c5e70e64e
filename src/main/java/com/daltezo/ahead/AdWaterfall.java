package com.daltezo.ahead;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The ad waterfall config the SDK's start-up config carries (as its text): JSON from scene name to
 * the scene's units (SDK name, ad unit id, eCPM, priority), tried highest priority first.
 */
public class AdWaterfall {
    private static final AdWaterfall INSTANCE = new AdWaterfall();

    public String config;
    public Map<String, List<WaterfallItem>> scenes;

    public static AdWaterfall getInstance() {
        return INSTANCE;
    }

    public void setConfig(String config) {
        this.config = config;
        try {
            scenes = new Gson().fromJson(config, new TypeToken<Map<String, List<WaterfallItem>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            scenes = null;
        }
    }

    /** The scene's units, or null when the config names none. */
    public List<WaterfallItem> getItems(String scene) {
        if (scenes == null || TextUtils.isEmpty(scene)) {
            return null;
        }
        return scenes.get(scene);
    }

    /** The scene's units in waterfall order (highest priority first); empty when there are none. */
    public Iterator<WaterfallItem> iterator(String scene) {
        List<WaterfallItem> items = getItems(scene);
        if (items == null) {
            return Collections.<WaterfallItem>emptyList().iterator();
        }
        List<WaterfallItem> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<WaterfallItem>() {
            @Override
            public int compare(WaterfallItem a, WaterfallItem b) {
                return Integer.compare(b.priority, a.priority);
            }
        });
        return sorted.iterator();
    }

    /** One unit of a scene's waterfall. */
    public static class WaterfallItem {
        public String sdkName;
        public String posId;
        public double ecpm;
        public int priority;

        public String getSdkName() {
            return sdkName;
        }

        public void setSdkName(String sdkName) {
            this.sdkName = sdkName;
        }

        public String getPosId() {
            return posId;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public double getEcpm() {
            return ecpm;
        }

        public int getPriority() {
            return priority;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
