package com.daltezo.ahead.bean.event;

/**
 * TEMPORARY (issue 6): minimal version so that LoginPresenter/SettingFragment build; take the owner's version on merge.
 */
public class OtherDeviceLoginDialogDismissEvent {
}
