package com.daltezo.ahead;

/** Posted from the red-bag result page to close the red-bag screen. */
public class RedBagCloseEvent {
}
