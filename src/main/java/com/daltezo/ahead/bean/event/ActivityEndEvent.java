package com.daltezo.ahead.bean.event;

/** Posted from the activity-ended dialog; the shake red-envelope page resets its reward state. */
public class ActivityEndEvent {
}
