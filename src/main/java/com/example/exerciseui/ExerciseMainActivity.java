/*
 * Hosts five pages in a ViewPager whose swiping is turned off, so the bottom navigation bar is the
 * only way to change pages. initView finds both views and builds the page fragments once through
 * initFragments. It then hands them to the inner adapter, which maps pager positions 0 to 4 onto
 * those fragment fields. Each tab callback moves the pager to the matching index without
 * animation. On destroy the activity leaves the event bus if it is registered and releases the
 * shared fragment provider.
 */
package com.example.exerciseui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.components.BaseMvpActivity;
import com.example.exerciseui.fragment.MoreFunctionFragment;
import com.example.exerciseui.fragment.RecipeFragment;
import com.example.exerciseui.fragment.RecordFragment2;
import com.example.exerciseui.fragment.SportsFragment2;
import com.example.exerciseui.widget.ViewBottomNavigationExercise;
import com.example.exerciseui.widget.ViewPagerSlideForbidExercise;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.eventcenter.bus.EventBus;
import com.gyf.immersionbar.ImmersionBar;
import com.daltezo.ahead.FragmentProvider;

import java.util.List;

public class ExerciseMainActivity extends BaseMvpActivity {


    public ViewPagerSlideForbidExercise viewPager;
    public ViewBottomNavigationExercise bottomNavigation;
    public RecordFragment2 recordFragment;
    public RecipeFragment recipeFragment;
    /**
     * Comes from FragmentProvider rather than being created here, and is shown at pager position
     * 4.
     */
    public BaseMvpFragment defaultFragment;
    public SportsFragment2 sportsFragment;
    public MoreFunctionFragment moreFunctionFragment;

    public ScreenSlideViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_main;
    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.pager);
        bottomNavigation = findViewById(R.id.bs_tabLayout);

        // The fragments must exist before the adapter is built, because getItem returns these
        // fields directly.
        initFragments();

        pagerAdapter = new ScreenSlideViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setSlide(false);

        // With only five pages, a limit of 5 keeps every page attached once it has loaded, so
        // switching tabs does not rebuild any of them.
        viewPager.setOffscreenPageLimit(5);
        bottomNavigation.setVisibility(View.VISIBLE);

        bottomNavigation.setCurrentTab(0);

        // Tab positions match adapter positions one to one, and any position outside 0 to 4 is
        // ignored. Passing false jumps straight to the page instead of scrolling to it.
        bottomNavigation.setTabChangeListener(new ViewBottomNavigationExercise.TabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                switch (position) {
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
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Each field is filled only while it is still null, so repeated calls keep the same instances
     * the adapter already holds.
     */
    public final void initFragments() {
        if (sportsFragment == null) {
            sportsFragment = SportsFragment2.newInstance();
        }
        if (recordFragment == null) {
            recordFragment = RecordFragment2.newInstance();
        }
        if (recipeFragment == null) {
            recipeFragment = RecipeFragment.newInstance();
        }
        if (moreFunctionFragment == null) {
            moreFunctionFragment = MoreFunctionFragment.newInstance();
        }
        if (defaultFragment == null) {
            defaultFragment = FragmentProvider.getInstance().getFragment();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    public void initPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the shared provider that supplied defaultFragment, before the base class tears
        // the activity down.
        FragmentProvider.getInstance().release();
        super.onDestroy();
    }


    /**
     * When true, the next gain of window focus sends the tab bar back to tab 0 and clears the
     * flag, so the reset happens once for each time the flag is set.
     */
    public boolean needsTabReset;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (needsTabReset && hasFocus) {
            needsTabReset = false;
            bottomNavigation.setCurrentTab(0);
        }
    }

    /**
     * Position 4 returns defaultFragment, and any out-of-range position falls back to the sports
     * page. getCount fixes the count at five, which must stay in step with the tab switch in
     * initView.
     */
    public class ScreenSlideViewPagerAdapter extends FragmentPagerAdapter {
        public ScreenSlideViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return sportsFragment;
                case 1:
                    return recordFragment;
                case 2:
                    return recipeFragment;
                case 3:
                    return moreFunctionFragment;
                case 4:
                    return defaultFragment;
                default:
                    return sportsFragment;
            }
        }

        @Override
        public int getCount() {
            return 5;
        }
    }
}
