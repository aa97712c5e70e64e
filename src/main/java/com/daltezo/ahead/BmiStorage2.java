package com.daltezo.ahead;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.exerciseui.bean.BmiResultBean;

/**
 * The height (cm) and weight (kg) last entered for the BMI; null until one is saved.
 */
public class BmiStorage2 {

    public static SharedPreferences prefs() {
        return AppInfo.getContext().getSharedPreferences("bmi_storage", Context.MODE_PRIVATE);
    }

    public static BmiResultBean getBmiResult() {
        SharedPreferences prefs = prefs();
        if (!prefs.contains("height")) {
            return null;
        }
        BmiResultBean bean = new BmiResultBean();
        bean.setHeight(Double.longBitsToDouble(prefs.getLong("height", 0)));
        bean.setWeight(Double.longBitsToDouble(prefs.getLong("weight", 0)));
        return bean;
    }

    public static void saveBmiResult(double height, double weight) {
        prefs().edit()
                .putLong("height", Double.doubleToRawLongBits(height))
                .putLong("weight", Double.doubleToRawLongBits(weight))
                .apply();
    }
}
