package com.daltezo.ahead;

import android.app.Activity;

import com.evvemex.base.framework.BaseMvpFragment;

/**
 * Holds the step module the splash posts; the front ends take their last tab from it and listen
 * to its step count.
 */
public class FragmentProvider {
    public static final FragmentProvider instance = new FragmentProvider();

    public FragmentHost module;

    public static FragmentProvider getInstance() {
        return instance;
    }

    public void post(FragmentHost module) {
        this.module = module;
    }

    public BaseMvpFragment getFragment() {
        return module.getFragment();
    }

    public BaseMvpFragment createFragment() {
        return getFragment();
    }

    /**
     * Sets the listener, then starts the module, which binds the step service.
     */
    public void addStepCountListener(Activity activity, StepCountListener listener) {
        module.setStepListener(listener);
        module.attach(activity);
    }

    public void release() {
        module.detach();
    }
}
