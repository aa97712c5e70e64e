/*
 * Hosts a pager of four fragments under the bottom tab bar, with swiping disabled so that pages
 * change only through tab selections. initView creates the fragments, wires the adapter and
 * selects tab 0 before attaching the tab listener, so that first selection moves no page. An
 * ExitEvent finishes the activity, and onDestroy releases the shared fragment provider.
 */
package com.example.movementui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.widget.ViewBottomNavigationPure;
import com.example.movementui.fragment.DrinkLotsOfWaterFragment;
import com.example.movementui.fragment.HealthFragment;
import com.example.movementui.fragment.MovementFragment;
import com.example.movementui.widget.ViewBottomNavigationMovement;
import com.example.movementui.widget.ViewPagerSlideForbidMovement;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.ExitEvent;
import com.daltezo.ahead.FragmentProvider;
import com.daltezo.ahead.SportsStorage;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 包含底部切换栏和四个fragment
 */

public class MovementMainActivity extends BaseMvpActivity {


    public ViewPagerSlideForbidMovement viewPager;
    public ViewBottomNavigationMovement tabLayout;
    public ScreenSlideViewPagerAdapterMovement pagerAdapter;
    public MovementFragment movementFragment;
    public HealthFragment healthFragment;
    public DrinkLotsOfWaterFragment drinkFragment;
    public BaseMvpFragment baseFragment;


    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_movement_main;
    }

    @Override
    public void initView() {
        SportsStorage.saveFirstOpenTimeIfAbsent();
        viewPager = (ViewPagerSlideForbidMovement) findViewById(R.id.pager);
        tabLayout = (ViewBottomNavigationMovement) findViewById(R.id.bs_tabLayout);
        initFragments();
        pagerAdapter = new ScreenSlideViewPagerAdapterMovement(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With sliding off, tab clicks are the only way between pages.
        viewPager.setSlide(false); //禁止viewpager左右滑动
        // A limit of 4 covers the three neighbours any of the four pages can have, so no page is
        // destroyed when switching.
        viewPager.setOffscreenPageLimit(4);

        tabLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tabLayout, View.VISIBLE);
        // Called before the listener is set, so this first selection is not reported; the pager is
        // already on item 0.
        tabLayout.setCurrentTab(0);
        tabLayout.setTabChangeListener(new ViewBottomNavigationPure.TabChangeListener() {
            @Override
            public void onTabChanged(int index) {
                // Tab index maps straight to page index without animation; any index other than 0
                // to 3 leaves the pager where it is.
                switch (index) {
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
                }

            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }


    /**
     * Each fragment is created only when its field is null, so repeated calls reuse the existing
     * ones.
     */
    public final void initFragments() {
        if (movementFragment == null) {
            movementFragment = MovementFragment.newInstance();
        }
        if (healthFragment == null) {
            healthFragment = HealthFragment.newInstance();
        }
        if (drinkFragment == null) {
            drinkFragment = DrinkLotsOfWaterFragment.newInstance();
        }
        if (baseFragment == null) {
            // The fourth page comes from a shared provider, which onDestroy releases.
            baseFragment = FragmentProvider.getInstance().getFragment();
        }
    }


    public class ScreenSlideViewPagerAdapterMovement extends FragmentPagerAdapter {

        public ScreenSlideViewPagerAdapterMovement(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // getCount returns 4, so only positions 0 to 3 are requested; the default branch falls
            // back to the first fragment.
            switch (position) {
                case 0:
                    return movementFragment;
                case 1:
                    return healthFragment;
                case 2:
                    return drinkFragment;
                case 3:
                    return baseFragment;
                default:
                    return movementFragment;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    @Override
    public void onDestroy() {
        // The check lets onDestroy unregister only when this activity is actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        FragmentProvider.getInstance().release();
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so finish is called from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitEvent(ExitEvent event) {
        finish();
    }

    /**
     * When true, the next gain of window focus clears it and returns the bar to tab 0.
     */
    public boolean pendingReset;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (pendingReset && hasFocus) {
            pendingReset = false;
            // Goes through the bar's click path, so nothing happens if tab 0 is already selected;
            // otherwise the listener moves the pager to page 0.
            tabLayout.setCurrentTab(0);
        }
    }
}
