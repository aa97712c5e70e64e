package com.daltezo.ahead;

/** Posted from the shake red-bag screen to start the red-envelope leap animation. */
public class RedBagEvent {
}
