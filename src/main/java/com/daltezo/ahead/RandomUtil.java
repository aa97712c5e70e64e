package com.daltezo.ahead;

import java.util.Random;

/** Random numbers for the reward ticker. */
public final class RandomUtil {
    /** Mobile number prefixes the ticker shows before the masked digits. */
    public static final int[] numberPrefixes = {130, 131, 132, 133, 135, 136, 137, 138, 139, 150, 151, 152, 155, 156, 157, 158, 159, 176, 177, 178, 180, 181, 182, 185, 186, 187, 188, 189};
    public static final Random random = new Random();

    private RandomUtil() {
    }

    /** A number from min to max, both included. */
    public static int nextInt(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }
}
