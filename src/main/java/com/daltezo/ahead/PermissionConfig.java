package com.daltezo.ahead;

import java.util.List;

/**
 * The settings pages known for this ROM, one item per permission code.
 */
public class PermissionConfig {
    public List<PermissionItem> items;

    public PermissionConfig(List<PermissionItem> items) {
        this.items = items;
    }

    public List<PermissionItem> getItems() {
        return items;
    }
}
