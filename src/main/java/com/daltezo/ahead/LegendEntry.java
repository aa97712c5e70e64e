/*
 * Holds the label and form settings for one chart legend entry. The full constructor sets all of
 * them at once, while the no-arg one leaves them at the field defaults.
 */
package com.daltezo.ahead;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.Legend;

/**
 * 类用于构建 <code>Legend</code>条目 为一个复杂的组形式.
 */
public class LegendEntry {

    /**
     * Leaves every field at its declared default; the NaN sizes compare unequal even to
     * themselves, so code reading them must test with Float.isNaN.
     */
    public LegendEntry() {
    }

    public LegendEntry(String label, Legend.LegendForm form, float formSize, float formLineWidth, DashPathEffect formLineDashEffect, int formColor) {
        this.label = label;
        this.legendForm = form;
        this.formSize = formSize;
        this.formLineWidth = formLineWidth;
        this.formLineDashEffect = formLineDashEffect;
        this.formColor = formColor;
    }

    /**
     * 图例的标签名称。
     */
    public String label;

    /**
     * 图例形式的类型。
     */
    public Legend.LegendForm legendForm = Legend.LegendForm.DEFAULT;

    /**
     * 传说形式的大小
     */
    public float formSize = Float.NaN;

    /**
     * 只有当表格样式是LineStyle时才有用。
     */
    public float formLineWidth = Float.NaN;

    /**
     * 只有LineStyle是有效的。
     */
    public DashPathEffect formLineDashEffect = null;
    /**
     * 传说表格颜色（0x00112233 表示无颜色）
     */
    public int formColor = 1122867;
}
