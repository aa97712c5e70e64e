package com.daltezo.ahead;

public interface Timeline {
    int start(int position);

    int end(int position);

    Timeline reset();
}
