package com.daltezo.ahead;

/** Asks the main screen to show the guide bubble of a scene. */
public class GuideBubbleEvent {
    public String scene;

    public String getScene() {
        return scene;
    }
}
