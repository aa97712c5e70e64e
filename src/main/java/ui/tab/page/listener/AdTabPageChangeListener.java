package ui.tab.page.listener;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.to.tosdk.widget.AdTabLayout;

/** Keeps the download list's tabs with its pages: the indicator follows the swipe, the page's tab is selected. */
public class AdTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AdTabLayout layout;

    public AdTabPageChangeListener(AdTabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        View indicator = AdTabLayout.getIndicator(layout);
        int tabWidth = layout.getMeasuredWidth() / AdTabLayout.getAdItemViews(layout).size();
        indicator.setTranslationX(tabWidth * (position + positionOffset));
    }

    @Override
    public void onPageSelected(int position) {
        AdTabLayout.selectTabOf(layout, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
