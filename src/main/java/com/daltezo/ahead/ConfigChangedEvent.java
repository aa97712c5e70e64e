package com.daltezo.ahead;

/** Posted once a freshly loaded app config has been saved; pages re-read it. */
public class ConfigChangedEvent {
}
