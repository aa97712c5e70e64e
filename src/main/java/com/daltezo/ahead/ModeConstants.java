package com.daltezo.ahead;

public class ModeConstants {
    public static int modeOne = 1;
    public static int modeTwo = 2;
    public static int modeThree = 3;
    public static int modeFour = 4;
    public static int modeZero;

}
