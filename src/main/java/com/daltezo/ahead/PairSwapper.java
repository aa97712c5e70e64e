/*
 * Returns a new array whose rows hold each source row's first two strings swapped; every source
 * row needs at least two entries.
 */
package com.daltezo.ahead;

public class PairSwapper {

    /**
     * 返回一个新数组，每一对中的两个字符串互换位置
     *
     * @param src
     * @return
     */
    public static String[][] swapPairs(String[][] src) {
        String[][] dest = new String[src.length][2];

        for (int j = 0; j < src.length; j++) {
            dest[j][0] = src[j][1];
            dest[j][1] = src[j][0];
        }

        return dest;
    }



}
