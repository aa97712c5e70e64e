package com.daltezo.ahead;

/** Asks the main screen to show the idiom tab. */
public class ShowIdiomTabEvent {
}
