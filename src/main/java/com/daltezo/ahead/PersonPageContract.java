package com.daltezo.ahead;

/**
 * Contract of the profile page presenter.
 */
public interface PersonPageContract {
}
