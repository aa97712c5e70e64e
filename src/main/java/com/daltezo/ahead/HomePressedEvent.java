package com.daltezo.ahead;

/** Posted when the home key is pressed. */
public class HomePressedEvent {
}
