package com.daltezo.ahead;

/**
 * Posted to close the app's main screen.
 */
public class ExitEvent {
}
