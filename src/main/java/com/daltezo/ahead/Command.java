package com.daltezo.ahead;

public interface Command {
    void execute();
}
