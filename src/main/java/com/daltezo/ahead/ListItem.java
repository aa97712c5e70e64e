package com.daltezo.ahead;

/**
 * An item a ViewController reports clicks on; no member of it is read yet.
 */
public class ListItem {
}
