package com.daltezo.ahead;

/**
 * Changes the user name.
 */
public interface UpdatePersonNameContract {
    void updateName(String name);
}
