package com.daltezo.ahead;

public interface RequestHandler {
    void handle(NamePair request, Callback callback);
}
