package com.daltezo.ahead;

import java.util.List;

public class IntegerListPredicate implements IntegerPredicate {

    public final List<Integer> values;

    public IntegerListPredicate(List<Integer> values) {
        this.values = values;
    }

    @Override
    public boolean test(Integer integer) {
        // Matches when some element equals the argument; a null list throws here.
        return values.contains(integer);
    }
}
