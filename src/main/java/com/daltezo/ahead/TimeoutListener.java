package com.daltezo.ahead;

public interface TimeoutListener {
    void onTimeout(long shortOfJieXiTime);
}
