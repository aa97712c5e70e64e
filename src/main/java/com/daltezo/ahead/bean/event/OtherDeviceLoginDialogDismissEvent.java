package com.daltezo.ahead.bean.event;

/** Posted after a new login to close the other-device-login dialog. */
public class OtherDeviceLoginDialogDismissEvent {
}
