package com.daltezo.ahead.bean.event;

/** Posted after a successful login. */
public class LoginEvent {
}
