package com.daltezo.ahead;

/** Posted when a red-bag or video-task countdown ends; pages refresh their task lists. */
public class RedBagRefreshEvent {
}
