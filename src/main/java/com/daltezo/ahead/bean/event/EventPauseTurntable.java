package com.daltezo.ahead.bean.event;

/** Posted when the turntable retain popup is to be shown; the turntable pauses and shows it. */
public class EventPauseTurntable {
}
