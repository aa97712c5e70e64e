package com.daltezo.ahead;

/** Announces how long a delayed (URL) task was stayed on, so its reward can be claimed. */
public class DelayTaskEvent {
    public int taskId;
    public long duration;
}
