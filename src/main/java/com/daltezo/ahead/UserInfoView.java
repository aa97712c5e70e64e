package com.daltezo.ahead;

/**
 * View of IUserInfoPresenter: the screens that read the user and may change the step target.
 */
public interface UserInfoView extends BaseView {
}
