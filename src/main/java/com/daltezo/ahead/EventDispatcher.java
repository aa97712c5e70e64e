package com.daltezo.ahead;

/**
 * Dispatches events to its listeners; ViewController is one.
 */
public class EventDispatcher {

    public interface Listener {
    }
}
