package com.daltezo.ahead;

/** Posted when the retention popup of a play page is closed without taking its offer. */
public class PlayRecommendEvent2 {
}
