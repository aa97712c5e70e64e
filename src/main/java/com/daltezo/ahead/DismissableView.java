package com.daltezo.ahead;

public interface DismissableView extends BaseView {
    void hideView();

    void finish();
}
