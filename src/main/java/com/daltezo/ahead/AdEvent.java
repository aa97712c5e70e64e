/*
 * Holds a name, a value and an enabled flag for one event; getAdId returns the name field, so the
 * name also serves as the id.
 */
package com.daltezo.ahead;

public class AdEvent {


    public String name;
    public String value;
    public boolean enabled;


    public AdEvent(String name, String value, boolean enabled) {
        this.name = name;
        this.value = value;
        this.enabled = enabled;
    }


    public String getValue() {
        return value;
    }

    public String getAdId() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
