package com.daltezo.ahead;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders map entries by value: Comparable values by compareTo, others by their text.
 */
public class EntryComparator implements Comparator<Map.Entry<?, ?>> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int compare(Map.Entry<?, ?> o1, Map.Entry<?, ?> o2) {
        Object v1 = o1.getValue();
        Object v2 = o2.getValue();
        if (v1 instanceof Comparable) {
            return ((Comparable) v1).compareTo(v2);
        }
        return v1.toString().compareTo(v2.toString());
    }
}
