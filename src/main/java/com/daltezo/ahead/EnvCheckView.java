package com.daltezo.ahead;

/**
 * View of IEnvCheckPresenter: told whether the running environment passed the check.
 */
public interface EnvCheckView extends BaseView {
    void onEnvChecked(boolean passed);
}
