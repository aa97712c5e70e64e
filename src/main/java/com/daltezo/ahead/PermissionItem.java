package com.daltezo.ahead;

import android.content.Intent;

/**
 * A permission code and how to build the intent of its settings page.
 */
public class PermissionItem {
    public int type;
    public IntentProvider intentProvider;

    public PermissionItem(int type, IntentProvider intentProvider) {
        this.type = type;
        this.intentProvider = intentProvider;
    }

    public int getType() {
        return type;
    }

    public IntentProvider getIntentProvider() {
        return intentProvider;
    }

    public interface IntentProvider {
        Intent getIntent();
    }
}
