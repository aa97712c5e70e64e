/*
 * Contract for a component that attaches to an Activity, exposes a BaseMvpFragment and accepts a
 * step listener.
 */
package com.daltezo.ahead;

import android.app.Activity;

import com.evvemex.base.framework.BaseMvpFragment;

public interface FragmentHost {
    void  attach(Activity activity);

    void  detach();

    BaseMvpFragment  getFragment();

    void setStepListener(StepCountListener listener);
}
