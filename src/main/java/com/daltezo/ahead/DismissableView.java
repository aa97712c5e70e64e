package com.daltezo.ahead;

public interface DismissableView extends BaseView {
    void hideView();

    void finish();

    default void showGenericError() {
        showToast("操作失败，请稍后重试");
    }
}
