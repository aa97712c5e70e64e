package com.daltezo.ahead;

/** Posted when the main screen sees the calendar day change; pages reset their daily state. */
public class DateChangedEvent {
}
