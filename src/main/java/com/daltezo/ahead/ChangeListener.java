package com.daltezo.ahead;

public interface ChangeListener {
    void onChanged();
}
