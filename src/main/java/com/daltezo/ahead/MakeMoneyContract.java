package com.daltezo.ahead;

/**
 * Contract of the task and sign-in presenter; the presenter declares its own calls.
 */
public interface MakeMoneyContract {
}
