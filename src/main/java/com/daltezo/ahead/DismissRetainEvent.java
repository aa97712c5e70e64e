package com.daltezo.ahead;

/** Posted when the user chooses to keep playing in the turntable retain popup; the popup is closed. */
public class DismissRetainEvent {
}
