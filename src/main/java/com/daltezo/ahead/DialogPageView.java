package com.daltezo.ahead;

/** A dialog page its presenter can close. */
public interface DialogPageView extends BaseView {
    void dismiss();
}
