package com.daltezo.ahead;

/**
 * TEMPORARY (issue 6): minimal version so that LoginPresenter/SettingFragment build; take the owner's version on merge.
 */
public interface AdContainerView extends BaseView {
}
