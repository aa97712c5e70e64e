package com.daltezo.ahead;

/** The withdrawal presenter's operations (it overrides none). */
public interface AccountWithdrawalContract {
}
