/*
 * Formats chart axis values as grouped numbers with a fixed count of decimal places, using a
 * pattern rebuilt whenever the count changes.
 */
package com.daltezo.ahead;

import java.text.DecimalFormat;

public class FloatFormatter extends KgAxisFormatter {

    public DecimalFormat formatter;

    public FloatFormatter(int decimalPlaces){
        setDecimalPlaces(decimalPlaces);
    }

    /**
     * For 2 places the pattern is "###,###,###,##0.00", so 1234.5f prints "1,234.50" in an English
     * locale; zero or negative counts give a whole-number pattern.
     */
    public void setDecimalPlaces(int decimalPlaces){
        StringBuffer b = new StringBuffer();
        for(int i = 0; i<decimalPlaces; i++){
            if(i == 0)
                b.append(".");
            b.append("0");
        }
        formatter = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        return formatter.format(value);
    }
}
