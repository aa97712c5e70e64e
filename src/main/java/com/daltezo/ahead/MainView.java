package com.daltezo.ahead;

/**
 * View of MainPresenter: the main screen.
 */
public interface MainView extends BaseView {
}
