package com.daltezo.ahead;

/**
 * The last position the track screen received, in degrees.
 */
public class LastLocation {

    public static double latitude;
    public static double longitude;
}
