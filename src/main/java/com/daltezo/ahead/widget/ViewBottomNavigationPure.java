/*
 * Bottom tab bar with the same four-tab-plus-middle-button behavior as the other navigation view,
 * but inflated from its own layout and using its own selected and unselected icon drawables. Taps
 * and setCurrentTab both run through onClick. onClick styles the new tab as selected, records the
 * old index in previousTab, unselects that tab and finally notifies the listener. currentTab
 * starts at -1, so the first selection has no tab to unselect.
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

public class ViewBottomNavigationPure extends RelativeLayout implements View.OnClickListener {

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
     * Index that was current before the latest change; read by updateTabStyles.
     */
    public int previousTab;
    /**
     * Stays -1 until a tab is first chosen.
     */
    public int currentTab = -1;

    public interface OnTabChangeListener {
        void onTabSelected(int position);
    }

    public ViewBottomNavigationPure(Context context) {
        super(context);
        inflateViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs, int defStyleAttr) {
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
     * The layout is attached to this view, and the lookups then find its tab containers; each
     * container, middle one included, sends clicks to onClick.
     */
    public final void inflateViews(Context context, ViewGroup parent) {
        View view = View.inflate(context, R.layout.view_bottom_navigation_pure, parent);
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


    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Re-tapping the current tab returns early, so no restyle and no listener call happen.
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
                setSelectedTab(firstTabText, firstTabIcon, R.drawable.hpt_a_a_a_pure);
                previousTab = currentTab;
                currentTab = 0;
                break;
            case R.id.tab_layout2:
                setSelectedTab(secondTabText, secondTabIcon, R.drawable.hpt_r_a_a_pure);
                previousTab = currentTab;
                currentTab = 1;
                break;
            // No index changes here, yet the code below still re-applies the previous tab's
            // unselected style and passes the unchanged current index to the listener.
            case R.id.tab_layout_middle:
                break;
            case R.id.tab_layout3:
                setSelectedTab(thirdTabText, thirdTabIcon, R.drawable.hpt_a_r_a_pure);
                previousTab = currentTab;
                currentTab = 2;
                break;
            case R.id.tab_layout4:
                setSelectedTab(fourthTabText, fourthTabIcon, R.drawable.hpt_a_a_r_pure);
                previousTab = currentTab;
                currentTab = 3;
                break;
        }
        // Must run after the index update so it targets the tab that was just left. Moving from
        // tab 1 to tab 3 unselects tab 1 only; after the first selection previousTab is -1 and no
        // branch matches.
        updateTabStyles();
        if (tabChangeListener != null) {
            tabChangeListener.onTabSelected(currentTab);
        }
    }

    /**
     * Programmatic selection reuses onClick so icons, colors and the listener behave exactly as
     * for a tap. Negative indexes and indexes above 4 throw IllegalArgumentException.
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
     * Restyles only the previously current tab; the other tabs are left as they are.
     */
    public final void updateTabStyles() {
        if (previousTab == 0) {
            setUnselectedTab(firstTabText, firstTabIcon, R.drawable.hpt_a_a_u_pure);
        } else if (previousTab == 1) {
            setUnselectedTab(secondTabText, secondTabIcon, R.drawable.hpt_r_a_u_pure);
        } else if (previousTab == 2) {
            setUnselectedTab(thirdTabText, thirdTabIcon, R.drawable.hpt_a_r_u_pure);
        } else if (previousTab == 3) {
            setUnselectedTab(fourthTabText, fourthTabIcon, R.drawable.hpt_a_a_r_u_pure);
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
     * The listener receives the new current index after the styles are updated.
     */
    public void setTabChangeListener(OnTabChangeListener listener) {
        this.tabChangeListener = listener;
    }


}
