/*
 * Builds a five-tab bottom bar inside a RelativeLayout by inflating one layout into itself and
 * wiring every tab row to one click handler. A tab click, or setCurrentTab, records the old and
 * new indices in previousTab and currentTab, gives the new tab its highlighted text colour and
 * icon, and then refreshTabState restores the old tab's look. Last, the optional TabChangeListener
 * receives the new index. Clicking the tab that is already selected returns early, so nothing is
 * redrawn and the listener is not called.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ViewBottomNavigationExercise extends RelativeLayout implements View.OnClickListener {

    public LinearLayout tab1Layout;
    public ImageView tab1Icon;
    public TextView tab1Text;

    public LinearLayout tab2Layout;
    public ImageView tab2Icon;
    public TextView tab2Text;

    public LinearLayout tab3Layout;
    public ImageView tab3Icon;
    public TextView tab3Text;

    public LinearLayout tab4Layout;
    public ImageView tab4Icon;
    public TextView tab4Text;

    public LinearLayout tab5Layout;
    public ImageView tab5Icon;
    public TextView tab5Text;

    /**
     * Starts at -1 so that no tab counts as selected. Because of this, the first selection of any
     * tab, tab 0 included, passes the already-selected check in onClick.
     */
    public int currentTab = -1;
    /**
     * Holds the index that was current before the latest change. onClick overwrites it before
     * refreshTabState reads it, so its default 0 is never used: on the first click it becomes -1
     * and no tab is reset.
     */
    public int previousTab;

    public TabChangeListener tabChangeListener;

    public ViewBottomNavigationExercise(Context context) {
        super(context);
        // All three constructors run the same inflation and wiring, with this view as the
        // container.
        initViews(context, this);
    }

    public ViewBottomNavigationExercise(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationExercise(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    public final void initViews(Context context, ViewGroup container) {

        // Passing the container as root attaches the inflated layout to it. The returned view is
        // then the container itself, and the lookups below search its new children.
        View view = View.inflate(context, R.layout.exercise_view_bottom_navigation_new, container);

        tab1Layout = (LinearLayout) view.findViewById(R.id.rl_tab1);
        tab1Icon = (ImageView) view.findViewById(R.id.iv_tab1_icon);
        tab1Text = (TextView) view.findViewById(R.id.tv_tab1_text);

        tab2Layout = (LinearLayout) view.findViewById(R.id.rl_tab2);
        tab2Icon = (ImageView) view.findViewById(R.id.iv_tab2_icon);
        tab2Text = (TextView) view.findViewById(R.id.tv_tab2_text);

        tab3Layout = (LinearLayout) view.findViewById(R.id.rl_tab3);
        tab3Icon = (ImageView) view.findViewById(R.id.iv_tab3_icon);
        tab3Text = (TextView) view.findViewById(R.id.tv_tab3_text);

        tab4Layout = (LinearLayout) view.findViewById(R.id.rl_tab4);
        tab4Icon = (ImageView) view.findViewById(R.id.iv_tab4_icon);
        tab4Text = (TextView) view.findViewById(R.id.tv_tab4_text);

        tab5Layout = (LinearLayout) view.findViewById(R.id.rl_tab5);
        tab5Icon = (ImageView) view.findViewById(R.id.iv_tab5_icon);
        tab5Text = (TextView) view.findViewById(R.id.tv_tab5_text);


        // All five rows share this view as their listener, and onClick tells them apart by view
        // id.
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        tab5Layout.setOnClickListener(this);

    }

    /**
     * Shows a tab as active. When text is present it takes the highlight colour, and the icon
     * always takes the given drawable. A null text is skipped, but the icon must not be null.
     */
    public final void setTabSelected(TextView tabText, ImageView tabIcon, int resId) {

        if (tabText != null) {
            tabText.setTextColor(Color.parseColor("#5AB6F9"));
        }

        tabIcon.setImageResource(resId);
    }

    /**
     * Shows a tab as inactive in the muted text colour. As in setTabSelected, only the text may be
     * null.
     */
    public final void setTabUnselected(TextView tabText, ImageView tabIcon, int resId) {

        if (tabText != null) {
            tabText.setTextColor(Color.parseColor("#999999"));
        }

        tabIcon.setImageResource(resId);
    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Hands the click to VdsAgent before any tab logic runs.
        VdsAgent.onClick(this, v);

        // Example: with currentTab 1, tapping the first row sets previousTab to 1 and currentTab
        // to 0. refreshTabState then resets the second row, and the listener receives 0.
        if (v.getId() == R.id.rl_tab1) {
            if (currentTab == 0) {
                return;
            } else {
                setTabSelected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_off);
                previousTab = currentTab;
                currentTab = 0;
            }
        } else if (v.getId() == R.id.rl_tab2) {
            if (currentTab == 1) {
                return;
            } else {
                setTabSelected(tab2Text, tab2Icon, R.drawable.ic_record_tab_off);
                previousTab = currentTab;
                currentTab = 1;
            }
        } else if (v.getId() == R.id.rl_tab3) {
            if (currentTab == 2) {
                return;
            } else {
                setTabSelected(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_off);
                previousTab = currentTab;
                currentTab = 2;
            }
        } else if (v.getId() == R.id.rl_tab4) {
            if (currentTab == 3) {
                return;
            } else {
                setTabSelected(tab4Text, tab4Icon, R.drawable.ic_function_tab_off);
                previousTab = currentTab;
                currentTab = 3;
            }
        } else if (v.getId() == R.id.rl_tab5) {
            if (currentTab == 4) {
                return;
            } else {
                setTabSelected(tab5Text, tab5Icon, R.drawable.ic_me_tab_off);
                previousTab = currentTab;
                currentTab = 4;
            }
        }

        // Runs after both indices are updated, so it resets the tab that was just left.
        refreshTabState();

        // The listener is optional. Without one, only the bar's look changes.
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    /**
     * Selects a tab by index through the same path as a tap, so the early return, the visual
     * update and the listener callback all apply. Indices below 0 or above 5 throw
     * IllegalArgumentException.
     */
    public void setCurrentTab(int index) {
        if (index < 0 || index > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }
        switch (index) {
            case 0:
                onClick(tab1Layout);
                break;
            case 1:
                onClick(tab2Layout);
                break;
            case 2:
                onClick(tab3Layout);
                break;
            case 3:
                onClick(tab4Layout);
                break;
            case 4:
                onClick(tab5Layout);
                break;
        }
    }

    // Resets the previously active tab to its inactive look.
    public final void refreshTabState() {
        // Resetting uses each tab's *_on drawable, while selecting in onClick uses the matching
        // *_off one.
        if (previousTab == 0) {
            setTabUnselected(tab1Text, tab1Icon, R.drawable.ic_sport_tab_on);
        } else if (previousTab == 1) {
            setTabUnselected(tab2Text, tab2Icon, R.drawable.ic_record_tab_on);
        } else if (previousTab == 2) {
            setTabUnselected(tab3Text, tab3Icon, R.drawable.ic_cookbook_tab_on);
        } else if (previousTab == 3) {
            setTabUnselected(tab4Text, tab4Icon, R.drawable.ic_function_tab_on);
        } else if (previousTab == 4) {
            setTabUnselected(tab5Text, tab5Icon, R.drawable.ic_me_tab_on);
        }
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.tabChangeListener = listener;
    }

    /**
     * Receives the new currentTab after the bar's visuals have been updated.
     */
    public interface TabChangeListener {
        void onTabChanged(int currentTab);
    }
}
