/*
 * Hosts the main screen: six fragments sit in a pager that cannot be swiped, and a bottom
 * navigation bar picks which one is shown. initView creates the fragments once, attaches the
 * adapter, disables swiping and selects tab 0. It then registers a listener that moves the pager,
 * without animation, to the page with the same index as the chosen tab. The activity also returns
 * to the first tab when its window regains focus while pendingTabReset is set. It hides the soft
 * keyboard when a touch starts while an EditText has focus, and releases FragmentProvider on
 * destroy.
 */
package com.example.libmarketui;

import android.content.Context;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.components.BaseMvpActivity;
import com.example.libmarketui.fragment.HealthCareFragment;
import com.example.libmarketui.fragment.MoveDietFragment;
import com.example.libmarketui.fragment.MoveMeditationFragment;
import com.example.libmarketui.fragment.MoveSportFragment;
import com.example.libmarketui.fragment.WeightFragment;
import com.example.libmarketui.widget.ViewBottomNavigationPure;
import com.example.libmarketui.widget.ViewPagerSlideForbid;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.FragmentProvider;

import java.util.List;

/**
 * Description: 首页
 */
public class MoveMainActivity extends BaseMvpActivity {

    public ViewPagerSlideForbid viewPager;
    public static boolean sTabsInitialized = false;

    public ViewBottomNavigationPure bottomNav;
    public ScreenSlideViewPagerAdapter pagerAdapter;

    public MoveSportFragment sportFragment;
    public WeightFragment weightFragment;
    public MoveDietFragment dietFragment;
    public MoveMeditationFragment meditationFragment;
    public HealthCareFragment healthCareFragment;

    public BaseMvpFragment stepFragment;

    /**
     * Read and cleared in onWindowFocusChanged. While it is true, the next gain of window focus
     * selects tab 0 again.
     */
    public boolean pendingTabReset;

    @Override
    public int getLayoutId() {
        return R.layout.activity_crazy_main;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.pager);
        bottomNav = findViewById(R.id.bs_tabLayout);

        // Must run before the adapter is built, because getItem returns these fields and would
        // hand out null otherwise.
        initFragments();

        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);
        // With six pages, a limit of 4 keeps alive every page within four positions of the current
        // one. From page 0 that means pages 0 to 4, so only page 5 may be destroyed.
        viewPager.setOffscreenPageLimit(4);

        bottomNav.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(bottomNav, View.VISIBLE);
        // Called before the listener is registered, so this first selection sends no onTabChanged
        // to the pager. The pager starts at its first page anyway.
        bottomNav.setCurrentTab(0);
        bottomNav.setTabChangeListener(new ViewBottomNavigationPure.TabChangeListener() {
            @Override
            public void onTabChanged(int currentTab) {
                // Each tab index equals its pager position. Passing false jumps straight to the
                // page without the smooth-scroll animation.
                switch (currentTab) {
                    case 0:
                        viewPager.setCurrentItem(0, false);
                        break;

                    case 1:
                        viewPager.setCurrentItem(1, false);
                        break;

                    case 2:
                        viewPager.setCurrentItem(2, false);
                        break;

                    case 3:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case 4:
                        viewPager.setCurrentItem(4, false);
                        break;
                    case 5:
                        viewPager.setCurrentItem(5, false);
                        break;
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * Serves, by position, the fragments held in the activity's fields. Positions outside 0 to 5
     * fall back to the sport fragment.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {

        public ScreenSlideViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:

                    return sportFragment;

                case 1:

                    return weightFragment;

                case 2:

                    return dietFragment;

                case 3:

                    return meditationFragment;
                case 4:

                    return healthCareFragment;

                case 5:

                    return stepFragment;

                default:

                    return sportFragment;
            }
        }

        @Override
        public int getCount() {
            // Six pages: five named fragments plus the FragmentProvider fragment at position 5.
            return 6;
        }
    }

    /**
     * Each fragment is created only if its field is null, so calling this again keeps the existing
     * instances.
     */
    public final void initFragments() {
        if (sportFragment == null) {
            sportFragment = MoveSportFragment.newInstance();
        }

        if (weightFragment == null) {
            weightFragment = WeightFragment.newInstance();
        }

        if (dietFragment == null) {
            dietFragment = MoveDietFragment.newInstance();
        }

        if (meditationFragment == null) {
            meditationFragment = MoveMeditationFragment.newInstance();
        }

        if (healthCareFragment == null) {
            healthCareFragment = HealthCareFragment.newInstance();
        }

        if (stepFragment == null) {
            stepFragment = FragmentProvider.getInstance().createFragment();
        }
    }

    @Override
    public void initPresenters(List<BasePresenter> list) {

    }

    @Override
    public void onDestroy() {
        // Unregisters only when this activity is registered as a subscriber, so the call is
        // skipped otherwise.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases FragmentProvider before super.onDestroy, matching the createFragment call that
        // produced stepFragment.
        FragmentProvider.getInstance().release();
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pendingTabReset && hasFocus) {
            // Clearing the flag first means each setting of it causes only one reset.
            pendingTabReset = false;
            bottomNav.setCurrentTab(0);
        }
    }

    public final void hideKeyboard(IBinder token) {
        // A null token means there is no window to close the keyboard for, so nothing is done.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is checked. If an EditText holds focus, the keyboard is
        // hidden and focus cleared, and the event is always passed on so the touch still reaches
        // its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                hideKeyboard(v.getWindowToken());
                v.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
