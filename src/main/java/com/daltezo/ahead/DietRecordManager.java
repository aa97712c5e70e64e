package com.daltezo.ahead;

import com.example.exerciseui.bean.RecordDrinkBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

/**
 * Today's diet record of the exercise front end (four meals, water drunk and cups) and the cup
 * volume, kept in the key-value store; a record saved on an earlier day starts over.
 */
public class DietRecordManager {

    public static final String KEY_RECORD = "exercise_diet_record";
    public static final String KEY_CUP_VOLUME = "exercise_cup_volume";
    public static final int DEFAULT_CUP_VOLUME = 250;

    public static RecordDrinkBean getRecord() {
        RecordDrinkBean bean = MMKV.defaultMMKV().decodeParcelable(KEY_RECORD, RecordDrinkBean.class);
        if (bean == null || !DateFormatter.isToday(new Date(bean.getSaveTime()))) {
            bean = new RecordDrinkBean();
            bean.setSaveTime(System.currentTimeMillis());
        }
        return bean;
    }

    /** One cup drunk: its volume in ml is added to today's total. */
    public static void addDrink(int volume) {
        RecordDrinkBean bean = getRecord();
        bean.setDrinkValue(bean.getDrinkValue() + volume);
        bean.setDrinkTimer(bean.getDrinkTimer() + 1);
        MMKV.defaultMMKV().encode(KEY_RECORD, bean);
    }

    /** Marks today's meal: 0 breakfast, 1 lunch, 2 fruits, 3 dinner. */
    public static void recordMeal(int meal) {
        RecordDrinkBean bean = getRecord();
        switch (meal) {
            case 0:
                bean.setRecordBreakfast(true);
                break;
            case 1:
                bean.setRecordLunch(true);
                break;
            case 2:
                bean.setRecordFruits(true);
                break;
            case 3:
                bean.setRecordDinner(true);
                break;
            default:
                return;
        }
        MMKV.defaultMMKV().encode(KEY_RECORD, bean);
    }

    public static int getCupVolume() {
        return MMKV.defaultMMKV().decodeInt(KEY_CUP_VOLUME, DEFAULT_CUP_VOLUME);
    }

    public static void setCupVolume(int volume) {
        MMKV.defaultMMKV().encode(KEY_CUP_VOLUME, volume);
    }
}
