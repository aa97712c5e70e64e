/*
 * ValueFormatter whose format renders any object with String.valueOf, so 42 becomes "42" and null
 * becomes "null".
 */
package com.daltezo.ahead;

public class FormatWrapper extends ValueFormatter {


    public FormatWrapper(Object delegate) {
        super(delegate);
    }

    @Override
    public String format(Object object) {
        return String.valueOf(object);
    }

    public FormatWrapper(int value) {
        super(new Integer(value));
    }

}
