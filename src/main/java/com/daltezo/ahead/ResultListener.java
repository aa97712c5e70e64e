package com.daltezo.ahead;

public interface ResultListener {
    void onEvent(int event,String error_msg);

    void onMessage(String eventMessageType , String message);
}
