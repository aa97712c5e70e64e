package com.daltezo.ahead;

/** What IWalkHistoryPresenter offers its screen (nothing beyond BasePresenter). */
public interface IWalkHistoryContract {
}
