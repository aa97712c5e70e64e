package com.daltezo.ahead;

import java.util.concurrent.ConcurrentHashMap;

/** The ad scene last resolved for each key. */
public class SceneRecorder {
    private static final SceneRecorder INSTANCE = new SceneRecorder();

    private final ConcurrentHashMap<String, String> scenes = new ConcurrentHashMap<>();

    public static SceneRecorder getInstance() {
        return INSTANCE;
    }

    public void put(String key, String scene) {
        if (key != null && scene != null) {
            scenes.put(key, scene);
        }
    }
}
