/*
 * Bottom tab bar with four selectable tabs and a middle button, inflated from a layout into this
 * RelativeLayout. A tap on a tab, or a call to setCurrentTab, goes through onClick. onClick gives
 * the new tab its selected icon and text color, moves the old index into previousTab, restyles
 * that tab as unselected and then tells the listener. currentTab starts at -1, so the first
 * selection restyles only the chosen tab.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.daltezo.ahead.R;

public class ViewBottomNavigation extends RelativeLayout implements View.OnClickListener {

    public LinearLayout firstTabLayout;
    public LinearLayout secondTabLayout;
    public LinearLayout thirdTabLayout;
    public LinearLayout fourthTabLayout;
    public RelativeLayout middleLayout;
    public ImageView firstTabIcon;
    public TextView firstTabText;
    public ImageView secondTabIcon;
    public TextView secondTabText;
    public ImageView thirdTabIcon;
    public TextView thirdTabText;
    public ImageView fourthTabIcon;
    public TextView fourthTabText;
    public OnTabChangeListener tabChangeListener;
    /**
     * Tab that was current before the latest change; updateTabStyles uses it to unselect that tab.
     */
    public int previousTab;
    /**
     * Stays -1 until a tab is first chosen.
     */
    public int currentTab = -1;

    public interface OnTabChangeListener {
        void onTabSelected(int position);
    }

    public ViewBottomNavigation(Context context) {
        super(context);
        inflateViews(context, this);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, this);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews(context, this);
    }

    /**
     * A null text view is skipped, but the icon must be present.
     */
    public final void setUnselectedTab(TextView tabText, ImageView tabIcon, int tabIconResId) {
        if (tabText != null) {
            tabText.setTextColor(Color.parseColor("#BBBBBB"));
        }
        tabIcon.setImageResource(tabIconResId);
    }


    /**
     * Inflating with this view as parent attaches the layout's views as children, so the lookups
     * search the new content. All five tab containers share this class's onClick.
     */
    public final void inflateViews(Context context, ViewGroup parent) {
        View view = View.inflate(context, R.layout.view_bottom_navigation, parent);
        firstTabLayout = (LinearLayout) view.findViewById(R.id.tab_layout1);
        firstTabIcon = (ImageView) view.findViewById(R.id.tab_icon1);
        firstTabText = (TextView) view.findViewById(R.id.tab_text1);
        secondTabLayout = (LinearLayout) view.findViewById(R.id.tab_layout2);
        secondTabIcon = (ImageView) view.findViewById(R.id.tab_icon2);
        secondTabText = (TextView) view.findViewById(R.id.tab_text2);
        middleLayout = (RelativeLayout) view.findViewById(R.id.tab_layout_middle);
        ImageView middleTabIcon = (ImageView) view.findViewById(R.id.tab_icon_middle);
        thirdTabLayout = (LinearLayout) view.findViewById(R.id.tab_layout3);
        thirdTabIcon = (ImageView) view.findViewById(R.id.tab_icon3);
        thirdTabText = (TextView) view.findViewById(R.id.tab_text3);
        fourthTabLayout = (LinearLayout) view.findViewById(R.id.tab_layout4);
        fourthTabIcon = (ImageView) view.findViewById(R.id.tab_icon4);
        fourthTabText = (TextView) view.findViewById(R.id.tab_text4);
        firstTabLayout.setOnClickListener(this);
        secondTabLayout.setOnClickListener(this);
        middleLayout.setOnClickListener(this);
        thirdTabLayout.setOnClickListener(this);
        fourthTabLayout.setOnClickListener(this);
    }

    public void setDzzRedDotVisible(boolean visible) {
    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Tapping the tab that is already current returns before any restyling or listener call.
        int i = v.getId();
        if (i == R.id.tab_layout1 && currentTab == 0) {
            return;
        } else if (i == R.id.tab_layout2 && currentTab == 1) {
            return;
        } else if (i == R.id.tab_layout3 && currentTab == 2) {
            return;
        } else if (i == R.id.tab_layout4 && currentTab == 3) {
            return;
        }
        switch (v.getId()) {
            case R.id.tab_layout1:
                setSelectedTab(firstTabText, firstTabIcon, R.drawable.ic_bottom_navigation_home_selected);
                previousTab = currentTab;
                currentTab = 0;
                break;
            case R.id.tab_layout2:
                setSelectedTab(secondTabText, secondTabIcon, R.drawable.ic_bottom_navigation_dzz_selected);
                previousTab = currentTab;
                currentTab = 1;
                break;
            // The middle button changes no index, but the code below still re-applies the previous
            // tab's unselected style and reports the unchanged current index to the listener.
            case R.id.tab_layout_middle:
                break;
            case R.id.tab_layout3:
                setSelectedTab(thirdTabText, thirdTabIcon, R.drawable.ic_bottom_navigation_class_selected);
                previousTab = currentTab;
                currentTab = 2;
                break;
            case R.id.tab_layout4:
                setSelectedTab(fourthTabText, fourthTabIcon, R.drawable.ic_bottom_navigation_vip_selected);
                previousTab = currentTab;
                currentTab = 3;
                break;
        }
        // Runs after the indexes change, so it unselects the tab that was current before. On a
        // move from tab 0 to tab 2, tab 0 gets its plain icon back; on the first selection
        // previousTab becomes -1 and nothing is restyled.
        updateTabStyles();
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(currentTab);
        }
    }

    /**
     * Selects a tab from code by taking the same path as a tap, so styling and the listener both
     * run; choosing the current tab does nothing. Negative indexes and indexes above 4 throw
     * IllegalArgumentException.
     */
    public void setCurrentTab(int tabIndex) {
        if (tabIndex < 0 || tabIndex > 4) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (tabIndex) {
            case 0:
                onClick(firstTabLayout);
                break;
            case 1:
                onClick(secondTabLayout);
                break;
            case 2:
                onClick(thirdTabLayout);
                break;
            case 3:
                onClick(fourthTabLayout);
                break;
        }
    }

    /**
     * Only the previously current tab is restyled; every other tab keeps whatever style it has.
     */
    public final void updateTabStyles() {
        if (previousTab == 0) {
            setUnselectedTab(firstTabText, firstTabIcon, R.drawable.ic_bottom_navigation_home);
        } else if (previousTab == 1) {
            setUnselectedTab(secondTabText, secondTabIcon, R.drawable.ic_bottom_navigation_dzz);
        } else if (previousTab == 2) {
            setUnselectedTab(thirdTabText, thirdTabIcon, R.drawable.ic_bottom_navigation_class);
        } else if (previousTab == 3) {
            setUnselectedTab(fourthTabText, fourthTabIcon, R.drawable.ic_bottom_navigation_vip);
        }
    }

    /**
     * Same null handling as setUnselectedTab, with the selected text color.
     */
    public final void setSelectedTab(TextView tabText, ImageView tabIcon, int tabIconResId) {
        if (tabText != null) {
            tabText.setTextColor(Color.parseColor("#FF3703"));
        }
        tabIcon.setImageResource(tabIconResId);
    }

    /**
     * The listener is called after the styles change, with the new current index.
     */
    public void setTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }







}
