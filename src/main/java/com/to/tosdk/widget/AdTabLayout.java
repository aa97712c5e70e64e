/*
 * Shows up to four ad tabs above a ViewPager, with an indicator and a "done" mark per tab.
 * onFinishInflate fills four parallel lists of item, icon, name and done views, so index i in
 * every list means tab i. setAds fills the tabs from data, and showAd reveals a tab's done mark.
 * setupViewPager links the pager: tab clicks set the pager's page, and a page-change listener is
 * built with this layout. The static accessors expose the indicator, the item list and tab
 * selection to other classes.
 */
package com.to.tosdk.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ui.tab.page.listener.AdTabPageChangeListener;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;
import com.daltezo.ahead.ImageLoader;
import com.daltezo.ahead.AdItem;

import java.util.ArrayList;
import java.util.List;

public class AdTabLayout extends FrameLayout implements View.OnClickListener {
    public View indicator;
    public List<View> adItemViews = new ArrayList<>();
    public List<ImageView> adIconViews = new ArrayList<>();
    public List<TextView> adNameViews = new ArrayList<>();
    public List<View> doneViews = new ArrayList<>();
    public ViewPager viewPager;

    public AdTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static View getIndicator(AdTabLayout layout) {
        return layout.indicator;
    }

    public static List getAdItemViews(AdTabLayout layout) {
        return layout.adItemViews;
    }

    public static void selectTabOf(AdTabLayout layout, int position) {
        layout.selectTab(position);
    }

    /**
     * Selects only the item whose index equals position. A position outside 0 to 3 leaves every
     * tab deselected.
     */
    public final void selectTab(int position) {
        for (View it : adItemViews) {
            it.setSelected(adItemViews.indexOf(it) == position);
        }
    }

    public void showAd(int position) {
        // Positions past the last done view (above 3) are ignored.
        if (position > doneViews.size() - 1) {
            return;
        }
        View view = doneViews.get(position);
        view.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(view, View.VISIBLE);
    }

    public void setAds(List<AdItem> list) {
        if (list == null || list.size() < 1) {
            return;
        }
        // Shows at most four ads. With six ads only the first four are used. With two ads, tabs 1
        // and 2 are filled and made visible, and tabs 3 and 4 keep whatever visibility the layout
        // gave them.
        int count = Math.min(list.size(), 4);
        for (int i = 0; i < count; i++) {
            AdItem ad = list.get(i);
            new ImageLoader().load(adIconViews.get(i), ad.getIconUrl());
            adNameViews.get(i).setText(ad.getName());
            View view = adItemViews.get(i);
            view.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(view, VISIBLE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.to_ad_list_tab_layout, this);
        indicator = (View)this.findViewById(R.id.iv_indicator);
        this.adItemViews.add(this.findViewById(R.id.fl_ad_1));
        this.adItemViews.add(this.findViewById(R.id.fl_ad_2));
        this.adItemViews.add(this.findViewById(R.id.fl_ad_3));
        this.adItemViews.add(this.findViewById(R.id.fl_ad_4));
        this.adIconViews.add((ImageView)this.findViewById(R.id.iv_ad_icon_1));
        this.adIconViews.add((ImageView)this.findViewById(R.id.iv_ad_icon_2));
        this.adIconViews.add((ImageView)this.findViewById(R.id.iv_ad_icon_3));
        this.adIconViews.add((ImageView)this.findViewById(R.id.iv_ad_icon_4));
        this.adNameViews.add((TextView)this.findViewById(R.id.tv_ad_name_1));
        this.adNameViews.add((TextView)this.findViewById(R.id.tv_ad_name_2));
        this.adNameViews.add((TextView)this.findViewById(R.id.tv_ad_name_3));
        this.adNameViews.add((TextView)this.findViewById(R.id.tv_ad_name_4));
        this.doneViews.add(this.findViewById(R.id.iv_done_1));
        this.doneViews.add(this.findViewById(R.id.iv_done_2));
        this.doneViews.add(this.findViewById(R.id.iv_done_3));
        this.doneViews.add(this.findViewById(R.id.iv_done_4));
        for (View it : this.adItemViews) {
            it.setOnClickListener(this);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half of one tab's width is the centre of the first tab. For example, width 1080 across
        // four tabs gives 1080 / 8 = 135. An indicator 40 wide then gets a left margin of 115,
        // which centres it under tab 1.
        int margin = getMeasuredWidth() / (adItemViews.size() * 2);
        int indicatorWidth = indicator.getMeasuredWidth();
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) indicator.getLayoutParams();
        layoutParams.leftMargin = margin - indicatorWidth / 2;
        indicator.requestLayout();
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The clicked view's list index becomes the pager page. setupViewPager must have been
        // called first, or viewPager is still null.
        viewPager.setCurrentItem(adItemViews.indexOf(view));
    }

    public void setupViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new AdTabPageChangeListener(this));
        // Highlights the first tab so the strip matches the pager's starting page.
        this.selectTab(0);
    }
}
