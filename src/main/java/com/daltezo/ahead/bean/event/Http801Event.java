package com.daltezo.ahead.bean.event;

/** Posted when the server answers 801. */
public class Http801Event {
}
