/*
 * An integer Range that carries a display label and returns that label from toString.
 */
package com.daltezo.ahead;

public class LabeledRange extends Range<Integer> {

    public final String label;

    public LabeledRange(String key, String text, int min, int max){
        super(min, max);

        label = text;
    }

    @Override
    public String toString(){
        return label;
    }
}
