package com.daltezo.ahead;

import java.util.Set;

/**
 * The fewest edits that turn one text into another, as one action per step: 0 keeps a place
 * (rolling its character to the new one), 1 inserts a place, 2 deletes one. A place rolls only
 * between two characters the character lists hold; any other change is a delete and an insert.
 */
public class TextDiffer {

    public static int[] computeActions(char[] source, char[] target, Set<Character> supported) {
        int n = source.length;
        int m = target.length;
        int[][] cost = new int[n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            cost[i][0] = i;
        }
        for (int j = 0; j <= m; j++) {
            cost[0][j] = j;
        }
        for (int i = 1; i <= n; i++) {
            for (int j = 1; j <= m; j++) {
                int best = Math.min(cost[i - 1][j], cost[i][j - 1]) + 1;
                int keep = keepCost(source[i - 1], target[j - 1], supported);
                if (keep >= 0) {
                    best = Math.min(best, cost[i - 1][j - 1] + keep);
                }
                cost[i][j] = best;
            }
        }
        int[] actions = new int[n + m];
        int count = 0;
        int i = n;
        int j = m;
        while (i > 0 || j > 0) {
            int keep = i > 0 && j > 0 ? keepCost(source[i - 1], target[j - 1], supported) : -1;
            if (keep >= 0 && cost[i][j] == cost[i - 1][j - 1] + keep) {
                actions[count++] = 0;
                i--;
                j--;
            } else if (i > 0 && cost[i][j] == cost[i - 1][j] + 1) {
                actions[count++] = 2;
                i--;
            } else {
                actions[count++] = 1;
                j--;
            }
        }
        int[] result = new int[count];
        for (int k = 0; k < count; k++) {
            result[k] = actions[count - 1 - k];
        }
        return result;
    }

    /** 0 for the same character, 1 for a roll between two listed characters, -1 when no roll is possible. */
    public static int keepCost(char from, char to, Set<Character> supported) {
        if (from == to) {
            return 0;
        }
        return supported.contains(from) && supported.contains(to) ? 1 : -1;
    }
}
