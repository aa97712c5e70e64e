package com.daltezo.ahead;

/** What SplashPresenter offers its screen (nothing beyond BasePresenter). */
public interface SplashContract {
}
