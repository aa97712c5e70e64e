package com.daltezo.ahead;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScoreConfig {

    public int duration;
    public int level;
    public String title;
    public double threshold;
    public double accuracyRate;
    public int maxAttempts;
    public int retryCount;
    public double scoreWeight;
    public int questionCount;
    public boolean enabled;
    public int timeout;
    public int minScore;
    public Map<String, Double> categoryWeights;
    public int rank;
    public int passCount;
    public int sortOrder;


    // 配置的字段名常量
    public static final String thresholdKey = StringDecoder.decode("");
    public static final String accuracyKey = StringDecoder.decode("");
    public static final String maxAttemptsKey = StringDecoder.decode("");
    public static final String retryCountKey = StringDecoder.decode("");
    public static final String scoreWeightKey = StringDecoder.decode("");
    public static final String enabledKey = StringDecoder.decode("");
    public static final String timeoutKey = StringDecoder.decode("");
    public static final String minScoreKey = StringDecoder.decode("");
    public static final String categoryWeightsKey = StringDecoder.decode("");
    public static final String rankKey = StringDecoder.decode("");
    public static final String passCountKey = StringDecoder.decode("");
    public static final String questionCountKey = StringDecoder.decode("");
    public static final String sortOrderKey = StringDecoder.decode("");

    public double getScoreWeight() {
        return scoreWeight;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getTitle() {
        return title;
    }

    public double getThreshold() {
        return threshold;
    }

    public int getPassCount() {
        return passCount;
    }


    public double getAccuracyRate() {
        return accuracyRate;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Map<String, Double> getCategoryWeights() {
        return categoryWeights;
    }

    public int getDuration() {
        return duration;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getLevel() {
        return level;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getMaxAttempts() {
        return maxAttempts;
    }

    public int getMinScore() {
        return minScore;
    }

    public int getRank() {
        return rank;
    }

    /**
     * 将单个条目拆分为键和值
     * @param json 单个条目
     */
    public static String[] splitPairs(@NonNull String json) {
        return splitTrimmed(json, StringDecoder.decode(""));
    }
    public void applyJson(@NonNull JSONObject json) {
        duration = json.optInt(StringDecoder.decode(""), 0);
        level =  json.optInt(StringDecoder.decode(""), 0);
        title =  json.optString(StringDecoder.decode(""), StringDecoder.decode(""));
        threshold =  json.optDouble(thresholdKey,5.00);
        accuracyRate =  json.optDouble(accuracyKey, 0.60);
        maxAttempts =  json.optInt(maxAttemptsKey, 0);
        retryCount =  json.optInt(retryCountKey, 0);
        scoreWeight =  json.optDouble(scoreWeightKey, 0.00);
        enabled =  json.optInt(enabledKey, 0) == 1;
        timeout =  json.optInt(timeoutKey, 0);
        minScore =  json.optInt(minScoreKey, 0);
        categoryWeights = parseCategoryWeights(json.optString(categoryWeightsKey));
        rank = json.optInt(rankKey, 0);
        passCount = json.optInt(passCountKey, 0);
        questionCount = json.optInt(questionCountKey, 0);
        sortOrder = json.optInt(sortOrderKey, 0);
    }

    /**
     * 解析分类权重，输入为空时返回null
     */
    public final Map<String, Double> parseCategoryWeights(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String[] items = splitTrimmed(json, StringDecoder.decode(""));
        Map<String, Double> weights = new HashMap<>();
        if (items != null) {
            for (String item : items) {
                String[] parts = splitPairs(item);
                if (parts != null && parts.length == 2) {
                    try {
                        double weight = Double.parseDouble(parts[1]);
                        weights.put(parts[0], weight);
                    } catch (NumberFormatException ignored) {
                        // 忽略非法格式
                    }
                }
            }
        }
        return weights;
    }

    public static String[] splitTrimmed(@NonNull String raw, @NonNull String sep) {
        if (TextUtils.isEmpty(raw)) {
            return null;
        }
        return raw.trim().split(sep);
    }
}
