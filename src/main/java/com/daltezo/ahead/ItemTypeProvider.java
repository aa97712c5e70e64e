package com.daltezo.ahead;

/**
 * An item of a multi-type list; its type picks the row layout.
 */
public interface ItemTypeProvider {

    int getItemType();
}
