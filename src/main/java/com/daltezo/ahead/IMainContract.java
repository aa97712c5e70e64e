package com.daltezo.ahead;

/**
 * What MainPresenter offers the main screen (nothing beyond BasePresenter).
 */
public interface IMainContract {
}
