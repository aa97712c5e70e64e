package com.daltezo.ahead.bean.event;

/** Posted from the other-device-login dialog to close the main screen. */
public class CloseAppEvent {
}
