/*
 * Matches an Integer when the list given at construction contains it, by equals rather than
 * identity; the list is held, not copied.
 */
package com.daltezo.ahead;

import java.util.List;
import java.util.function.Predicate;

public class IntegerListPredicate implements Predicate<Integer> {

    public final List<Integer> values;

    public IntegerListPredicate(List<Integer> values) {
        this.values = values;
    }

    @Override
    public boolean test(Integer integer) {
        return values.contains(integer);
    }
}
