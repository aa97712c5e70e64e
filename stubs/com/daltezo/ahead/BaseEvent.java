package com.daltezo.ahead;

/** Stand-in for the analytics SDK's event base (not served): the event's time; a copy is made by clone(). */
public class BaseEvent implements Cloneable {
    public long time;

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
