/*
 * Builds two 256-entry lookup tables when the class loads and offers equality helpers for objects
 * and primitives; equalsObject calls equals on its first argument.
 */
package com.daltezo.ahead;

/**
 * 16进制数据的转换
 *
 */
public final class HexUtils {

    private static final byte[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'};

    private static byte[] hex1;
    private static byte[] hex2;

    static {
        hex1 = new byte[0x100];
        hex2 = new byte[0x100];
        // Each byte value i maps to the digit for its high nibble in hex1 and its low nibble in
        // hex2, so 0xAB gives 'A' and 'B'.
        for (int i = 0; i < 0x100; ++i) {
            hex1[i] = HEX_DIGITS[(i >>> 4) & 0x0F];
            hex2[i] = HEX_DIGITS[i & 0x0F];
        }
    }

    public static boolean equalsObject(Object o1, Object o2) {
        return o1.equals(o2);
    }

    public static boolean equalsInt(int i1, int i2) {
        return i1 == i2;
    }

    public static boolean equalsLong(long l1, long l2) {
        return l1 == l2;
    }

    public static boolean equalsBoolean(boolean b1, boolean b2) {
        return b1 == b2;
    }

    public static boolean equalsDouble(double l1, double l2) {
        return l1 == l2;
    }

}
