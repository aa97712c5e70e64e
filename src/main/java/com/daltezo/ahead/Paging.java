/*
 * Turns a page index and page size into a start offset and an end offset one size later, with the
 * static baseValue as the first page index.
 */
package com.daltezo.ahead;

public class Paging {

    public static int baseValue;

    public static int getBaseValue() {
        return baseValue;
    }

    public static int computeEnd(int index, int size) {
        return addPadding(computeSpan(index, size), size);
    }

    /**
     * A zero denominator returns 0; for positive operands a remainder rounds up, so 7 and 2 give
     * 4.
     */
    public static int ceilDivide(int numerator, int denominator) {
        if (denominator == 0) {
            return 0;
        } else {
            int remainder = numerator % denominator;
            int res = numerator / denominator;
            return remainder != 0 ? res + 1 : res;
        }
    }

    public static int computeSpan(int index, int size) {
        // 防止有的客户端传的0或负数
        if (size < 1) {
            size = 0;
        }
        // With baseValue 1, index 3 and size 10, the start is 20 and the end 30; an index below
        // baseValue clamps to offset 0.
        int tmp = index < getBaseValue() ? getBaseValue() : index;
        int head = (tmp - getBaseValue()) * size;
        return head;
    }

    public static int addPadding(int value, int size) {
        int tail = size < 1 ? 0 : size;
        return (value + tail);
    }

    public static int[] computeRange(int index, int size) {

        int[] range = new int[2];
        int head = computeSpan(index, size);
        range[0] = head;
        range[1] = addPadding(head, size);

        return range;

    }
}
