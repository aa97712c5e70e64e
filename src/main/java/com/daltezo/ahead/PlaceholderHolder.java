package com.daltezo.ahead;

public class PlaceholderHolder {
    public PlaceholderHolder() {
    }
}
