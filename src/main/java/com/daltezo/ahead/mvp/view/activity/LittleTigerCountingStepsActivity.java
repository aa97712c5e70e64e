/*
 * Hosts four pages (sport, BMI, diet and diary) in a ViewPager driven by a bottom navigation bar.
 * initView creates the four fragments once and hands them to the pager adapter by position. Each
 * tab index from 0 to 3 maps to the page with the same index, and choosing the sport tab also
 * refreshes that page. Touches are watched so that, when the static flag allows it, a tap outside
 * the focused EditText hides the keyboard. The needResetTab flag makes the next window focus gain
 * jump back to the first tab.
 */
package com.daltezo.ahead.mvp.view.activity;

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
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.R;
import com.daltezo.ahead.mvp.view.fragment.BMIFragment;
import com.daltezo.ahead.mvp.view.fragment.DiaryFragment;
import com.daltezo.ahead.mvp.view.fragment.DietFragment;
import com.daltezo.ahead.mvp.view.fragment.SportFragment;
import com.daltezo.ahead.widget.ViewBottomNavigationPure;
import com.daltezo.ahead.widget.ViewPagerSlideForbid;

import java.util.List;

public class LittleTigerCountingStepsActivity extends BaseMvpActivity {

    public ViewPagerSlideForbid viewPager;
    public ViewBottomNavigationPure bottomNavigation;
    public SportFragment sportFragment;
    public BMIFragment bmiFragment;
    public DietFragment dietFragment;
    public DiaryFragment diaryFragment;

    public ScreenSlideViewPagerAdapter pagerAdapter;
    public static boolean hideKeyboardOnTouch;
    public boolean needResetTab;

    @Override
    public int getLayoutId() {
        return 2131492907;
    }

    @Override
    public void initView() {
        this.viewPager = (ViewPagerSlideForbid) this.findViewById(R.id.pager);
        this.bottomNavigation = (ViewBottomNavigationPure) this.findViewById(R.id.bottom_navigation);
        // The fragments must exist before the adapter is created, because getItem hands back these
        // fields.
        this.initFragments();
        this.pagerAdapter = new LittleTigerCountingStepsActivity.ScreenSlideViewPagerAdapter(this.getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setSlide(false);
        // A limit of 4 covers the other three pages, so no page is destroyed when the tab changes.
        this.viewPager.setOffscreenPageLimit(4);
        this.bottomNavigation.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this.bottomNavigation, View.VISIBLE);
        // The first tab is set before the listener is attached, so this selection does not reach
        // the listener below.
        this.bottomNavigation.setCurrentTab(0);
        this.bottomNavigation.setTabChangeListener(new ViewBottomNavigationPure.OnTabChangeListener() {
            @Override
            public void onTabSelected(int index) {
                // Indices outside 0 to 3 change nothing.
                switch(index) {
                    case 0:
                        // Passing false switches pages without the scroll animation; the sport
                        // page also reloads its data each time its tab is picked.
                        LittleTigerCountingStepsActivity.this.viewPager.setCurrentItem(0, false);
                        if (LittleTigerCountingStepsActivity.this.sportFragment != null) {
                            LittleTigerCountingStepsActivity.this.sportFragment.refreshData();
                        }
                        break;
                    case 1:
                        LittleTigerCountingStepsActivity.this.viewPager.setCurrentItem(1, false);
                        break;
                    case 2:
                        LittleTigerCountingStepsActivity.this.viewPager.setCurrentItem(2, false);
                        break;
                    case 3:
                        LittleTigerCountingStepsActivity.this.viewPager.setCurrentItem(3, false);
                }

            }
        });
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN, so the check runs once at the start of each gesture.
        if (event.getAction() == 0) {
            View currentFocus = this.getCurrentFocus();
            // The keyboard is hidden only while the static hideKeyboardOnTouch is true, and that
            // field is false until something sets it. isTouchOutside returns false for a null
            // focus, so currentFocus is never null here.
            if (this.isTouchOutside(currentFocus, event) && hideKeyboardOnTouch) {
                this.hideKeyboard(currentFocus.getWindowToken());
            }
        }

        // The event is always passed on, so hiding the keyboard does not swallow the tap.
        return super.dispatchTouchEvent(event);
    }

    public final void initFragments() {
        // Each fragment is created only when its field is null, so a repeat call keeps the
        // existing instances.
        if (this.sportFragment == null) {
            this.sportFragment = SportFragment.newInstance();
        }

        if (this.bmiFragment == null) {
            this.bmiFragment = BMIFragment.newInstance();
        }

        if (this.dietFragment == null) {
            this.dietFragment = DietFragment.newInstance();
        }

        if (this.diaryFragment == null) {
            this.diaryFragment = DiaryFragment.newInstance();
        }

    }

    public void selectBmiTab() {
        // Does nothing before initView has found the navigation view.
        if (this.bottomNavigation != null) {
            this.bottomNavigation.setCurrentTab(1);
        }
    }

    // True when the touch lies outside the bounds of the focused EditText
    public final boolean isTouchOutside(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            // The array receives the view's x and y position in the window.
            int[] height = new int[]{0, 0};
            view.getLocationInWindow(height);
            int left = height[0];
            int top = height[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // The comparisons are inclusive, so the edges count as outside. For an EditText at x
            // 100, y 200 that is 300 wide and 50 high, a tap at (150, 220) is inside and a tap at
            // (400, 220) is outside.
            return event.getX() <= (float)left || event.getX() >= (float)right || event.getY() <= (float)top || event.getY() >= (float)bottom;
        } else {
            // A null focus, or a focus that is not an EditText, counts as inside, so the keyboard
            // stays.
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The screen unregisters from the GrowingIO event bus before super.onDestroy, and only
        // when it is registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared first, so the reset happens only once, on the next focus gain.
        if (this.needResetTab && hasFocus) {
            this.needResetTab = false;
            this.bottomNavigation.setCurrentTab(0);
        }
    }

    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int pos) {
            // FragmentPagerAdapter calls this only for a position whose fragment is not already in
            // the fragment manager. Positions match the tab indices, and any other position falls
            // back to the sport page.
            switch(pos) {
                case 0:
                    return LittleTigerCountingStepsActivity.this.sportFragment;
                case 1:
                    return LittleTigerCountingStepsActivity.this.bmiFragment;
                case 2:
                    return LittleTigerCountingStepsActivity.this.dietFragment;
                case 3:
                    return LittleTigerCountingStepsActivity.this.diaryFragment;
                default:
                    return LittleTigerCountingStepsActivity.this.sportFragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed at 4, matching the four cases above.
            return 4;
        }
    }

    public final void hideKeyboard(IBinder binder) {
        // A null token, as when no view has focus, is skipped.
        if (binder != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(binder, 2);
        }

    }
}
