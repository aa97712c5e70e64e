/*
 * Receives playback state changes and log-style notifications; subclasses must implement
 * onStateChanged, while every other hook does nothing unless overridden.
 */
package com.daltezo.ahead;

public abstract class EventCallback {
    public abstract void onStateChanged(boolean canPlay);

    public  void onInfo(String infoText){}
    public  void onWarning(String warningText){}
    public  void onError(String errorText){}
    public  void onMetric(String source, String eventName, double value){}
    public  void onEvent(String text){}
    public  void onTrace(String traceText){}

    public void onDebug(String traceText){}
}
