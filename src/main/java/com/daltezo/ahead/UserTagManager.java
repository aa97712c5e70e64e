package com.daltezo.ahead;

import java.util.LinkedHashSet;
import java.util.Set;

/** The user tags the SDK's start-up config names. */
public class UserTagManager {
    private static final UserTagManager INSTANCE = new UserTagManager();

    public final Set<String> tags = new LinkedHashSet<>();

    public static UserTagManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addTag(String tag) {
        tags.add(tag);
    }
}
