package com.daltezo.ahead;

import android.support.v4.app.Fragment;

/**
 * Reports that the user entered the named page of a fragment.
 */
public class FragmentNavigator {

    public FragmentNavigator(Fragment fragment, String page) {
        EventTracker.track("pageEnter", "pageEnter", page, "fragment", fragment.getClass().getSimpleName());
    }
}
