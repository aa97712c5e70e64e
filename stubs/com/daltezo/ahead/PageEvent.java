package com.daltezo.ahead;

/** Stand-in for the analytics SDK's page-view event (not served): page, referrer, duration (ms) and revisit flag. */
public class PageEvent extends BaseEvent {
    public String pageName;
    public String referrer;
    public long duration;
    public int revisit;
}
