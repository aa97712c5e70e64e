package com.daltezo.ahead;

/**
 * Marker of the app-task presenter (video bonus and install tasks); it declares no member that
 * a screen calls through it.
 */
public interface AppTaskContract {
}
