package com.daltezo.ahead.bean.event;

/**
 * Posted when the user logs out.
 */
public class LogoutEvent {
}
