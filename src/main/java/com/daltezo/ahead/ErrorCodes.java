package com.daltezo.ahead;

public class ErrorCodes {

    public static int CODE_DEFAULT = 40000;
    public static int CODE_SECOND = 40002;
    public static int CODE_THIRD = 40003;

}
