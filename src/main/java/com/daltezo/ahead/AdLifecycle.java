package com.daltezo.ahead;

/** An ad whose network gives each shown ad a request id, reported with the show and click. */
public interface AdLifecycle {
    String getRequestId();
}
