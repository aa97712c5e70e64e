package com.daltezo.ahead;

/** What IStrategyPresenter offers its screen (nothing beyond BasePresenter). */
public interface IStrategyContract {
}
