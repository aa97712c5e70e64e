package com.daltezo.ahead;

import java.util.Locale;

/**
 * Turns coin counts into money in yuan: 100 coins are one fen (a withdrawal of 30 fen is booked as
 * 3000 coins), so 10000 coins make one yuan; coins short of a whole fen are not counted.
 */
public class MoneyFormatter {

    public static double coinsToMoney(int coins) {
        return coins / 100 / 100.0;
    }

    /** The money value of the coins with two decimals, e.g. 12345 coins give "1.23". */
    public static String format(int coins) {
        return String.format(Locale.US, "%.2f", coinsToMoney(coins));
    }
}
