package com.daltezo.ahead;

import com.example.exerciseui.bean.BmiResultBean;

/** TEMPORARY (issue 5 writes the real one): the saved height and weight, so issue 19 can run its tests. */
public class BmiStorage2 {
    public static BmiResultBean saved;

    public static BmiResultBean getBmiResult() { return saved; }

    public static void saveBmi(double height, double weight) {
        saved = new BmiResultBean();
        saved.height = height;
        saved.weight = weight;
    }

    public static void saveBmiResult(double height, double weight) { saveBmi(height, weight); }
}
