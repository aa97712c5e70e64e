package com.daltezo.ahead.bean.event;

/** Posted when the server says the session was replaced by a login on another device. */
public class OtherDeviceLoginEvent {
}
