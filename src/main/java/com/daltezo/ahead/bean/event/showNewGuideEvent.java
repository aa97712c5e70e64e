package com.daltezo.ahead.bean.event;

/** Posted when the new-user reward flow ends; the walk page goes on to the guide and daily sign-in. */
public class showNewGuideEvent {
}
