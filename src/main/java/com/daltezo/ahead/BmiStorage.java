package com.daltezo.ahead;

import com.example.libmarketui.bean.BmiResultBean;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.bean.MeditationBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

/**
 * The market front end's stored values, in the default MMKV store: the last BMI input, the target
 * weight, the cup volume, the article font scale, and today's water and meditation totals (their
 * beans carry the day they were saved, so a new day starts from nothing).
 */
public class BmiStorage {

    public static final String KEY_BMI = "market_bmi";
    public static final String KEY_TARGET_WEIGHT = "market_target_weight";
    public static final String KEY_DRINK = "market_drink";
    public static final String KEY_CUP_VOLUME = "market_cup_volume";
    public static final String KEY_FONT_SCALE = "market_font_scale";
    public static final String KEY_MEDITATION = "market_meditation";

    /** Cup volume in ml until the user enters one (the input accepts 50 to 2000). */
    public static final int DEFAULT_CUP_VOLUME = 300;

    public static MMKV store() {
        return MMKV.defaultMMKV();
    }

    /** The last height (cm) and weight (kg) entered, or null when none was saved. */
    public static BmiResultBean getSavedBmi() {
        return store().decodeParcelable(KEY_BMI, BmiResultBean.class);
    }

    public static void saveBmi(double height, double weight) {
        BmiResultBean bean = new BmiResultBean();
        bean.setHeight(height);
        bean.setWeight(weight);
        store().encode(KEY_BMI, bean);
    }

    public static float getTargetWeight() {
        return store().decodeFloat(KEY_TARGET_WEIGHT, 0f);
    }

    public static void setTargetWeight(float target) {
        store().encode(KEY_TARGET_WEIGHT, target);
    }

    /** Today's water record, or null when nothing was drunk today. */
    public static DrinkBean getTodayDrink() {
        DrinkBean bean = store().decodeParcelable(KEY_DRINK, DrinkBean.class);
        if (bean == null || !DateFormatter.isToday(new Date(bean.getSaveTime()))) {
            return null;
        }
        return bean;
    }

    /** Adds one cup of the given volume to today's record. */
    public static void addDrink(int ml) {
        DrinkBean bean = getTodayDrink();
        if (bean == null) {
            bean = new DrinkBean();
        }
        bean.setSaveTime(System.currentTimeMillis());
        bean.setDrinkValue(bean.getDrinkValue() + ml);
        bean.setDrinkTimer(bean.getDrinkTimer() + 1);
        store().encode(KEY_DRINK, bean);
    }

    public static int getCupVolume() {
        return store().decodeInt(KEY_CUP_VOLUME, DEFAULT_CUP_VOLUME);
    }

    public static void saveCupVolume(int ml) {
        store().encode(KEY_CUP_VOLUME, ml);
    }

    /** Multiplier of the article text sizes; 1 until one is stored. */
    public static float getFontScale() {
        return store().decodeFloat(KEY_FONT_SCALE, 1f);
    }

    /** Adds one second to today's meditation total. */
    public static void increaseMeditationTime() {
        MeditationBean bean = todayMeditation();
        if (bean == null) {
            bean = new MeditationBean();
        }
        bean.setSaveTime(System.currentTimeMillis());
        bean.setMeditationTime(bean.getMeditationTime() + 1);
        store().encode(KEY_MEDITATION, bean);
    }

    /** Today's meditation total in seconds. */
    public static long getMeditationTime() {
        MeditationBean bean = todayMeditation();
        return bean == null ? 0 : bean.getMeditationTime();
    }

    public static MeditationBean todayMeditation() {
        MeditationBean bean = store().decodeParcelable(KEY_MEDITATION, MeditationBean.class);
        if (bean == null || !DateFormatter.isToday(new Date(bean.getSaveTime()))) {
            return null;
        }
        return bean;
    }
}
