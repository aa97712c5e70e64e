package com.daltezo.ahead;

/**
 * Contract of the bind-phone presenter; the presenter declares its own calls.
 */
public interface BindPhoneContract {
}
