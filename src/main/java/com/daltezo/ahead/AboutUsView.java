package com.daltezo.ahead;

/**
 * View of the about page; it adds nothing to BaseView.
 */
public interface AboutUsView extends BaseView {
}
