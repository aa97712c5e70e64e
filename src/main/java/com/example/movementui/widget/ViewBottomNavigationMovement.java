/*
 * Builds a four-tab bottom bar inflated from a layout. Each tab container sends its clicks to
 * onClick, which ignores a click on the tab that is already current. Otherwise it gives the
 * clicked tab the selected color and the drawable passed in, moves currentTab into previousTab,
 * and stores the new index. updateSelectedTab then returns the previous tab to the normal style,
 * and tabChangeListener is told the new index. setCurrentTab selects a tab from code by sending
 * the matching container through the same onClick path.
 */
package com.example.movementui.widget;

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
import com.example.libmarketui.widget.ViewBottomNavigationPure;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ViewBottomNavigationMovement extends RelativeLayout implements View.OnClickListener {
    public ImageView tab1Icon;
    public TextView tab1Text;
    public LinearLayout tab1Layout;
    public ImageView tab2Icon;
    public TextView tab2Text;
    public LinearLayout tab2Layout;
    public ImageView tab3Icon;
    public TextView tab3Text;
    public LinearLayout tab3Layout;
    public ImageView tab4Icon;
    public TextView tab4Text;
    public LinearLayout tab4Layout;
    /**
     * -1 means no tab has been selected yet, and getCurrentTabPosition returns it as is.
     */
    public int currentTab = -1;
    /**
     * Starts at 0 but is overwritten with currentTab before updateSelectedTab reads it, so on the
     * first selection it becomes -1 and no tab is restored.
     */
    public int previousTab;

    public ViewBottomNavigationPure.TabChangeListener tabChangeListener;

    public ViewBottomNavigationMovement(Context context) {
        super(context);
        initViews(context, this);
    }

    public ViewBottomNavigationMovement(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationMovement(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    public final void initViews(Context context, ViewGroup container) {
        // With a non-null container the layout is attached to this view and the container is
        // returned, so the lookups below search this view's children.
        View view = View.inflate(context, R.layout.view_bottom_navigation_movement, container);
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

        // All four containers share this view as their listener; onClick tells them apart by view
        // id.
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
    }

    public int getCurrentTabPosition() {
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before the early returns, so repeated taps on the
        // current tab are still reported.
        VdsAgent.onClick(this, v);
        // Reselecting the current tab returns early, with no restyle and no listener call.
        if (v.getId() == R.id.rl_tab1 && currentTab == 0) return;
        if (v.getId() == R.id.rl_tab2 && currentTab == 1) return;
        if (v.getId() == R.id.rl_tab3 && currentTab == 2) return;
        if (v.getId() == R.id.rl_tab4 && currentTab == 3) return;

        if (v.getId() == R.id.rl_tab1) {
            setTabSelected(tab1Text, tab1Icon, R.drawable.navigation_sports_off);
            previousTab = currentTab;
            currentTab = 0;
        } else if (v.getId() == R.id.rl_tab2) {
            setTabSelected(tab2Text, tab2Icon, R.drawable.navigation_health_off);
            previousTab = currentTab;
            currentTab = 1;
        } else if (v.getId() == R.id.rl_tab3) {
            setTabSelected(tab3Text, tab3Icon, R.drawable.navigation_drinking_off);
            previousTab = currentTab;
            currentTab = 2;
        } else if (v.getId() == R.id.rl_tab4) {
            setTabSelected(tab4Text, tab4Icon, R.drawable.navigation_me_off);
            previousTab = currentTab;
            currentTab = 3;
        }
        // Must run after previousTab and currentTab are updated. Example: with tab 0 current, a
        // click on tab 2 sets previousTab 0 and currentTab 2, and tab 0 is restored to grey.
        updateSelectedTab();
        if (tabChangeListener != null) {
            // The listener receives the new index (0 to 3); it is not told the previous one.
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    /**
     * A null textView is skipped, but imageView is always given the drawable.
     */
    public final void setTabNormal(TextView textView, ImageView imageView, int resId) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#999999"));
        }
        imageView.setImageResource(resId);
    }

    public void setCurrentTab(int index) {
        // Indices 4 and 5 pass this check but match no case below, so nothing changes.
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
        }
    }

    // 把上一个选中的标签恢复为未选中样式
    public final void updateSelectedTab() {
        // Values outside 0 to 3, such as -1, match no branch and restore nothing.
        if (previousTab == 0) {
            setTabNormal(tab1Text, tab1Icon, R.drawable.navigation_sports_on);
        } else if (previousTab == 1) {
            setTabNormal(tab2Text, tab2Icon, R.drawable.navigation_health_on);
        } else if (previousTab == 2) {
            setTabNormal(tab3Text, tab3Icon, R.drawable.navigation_drinking_on);
        } else if (previousTab == 3) {
            setTabNormal(tab4Text, tab4Icon, R.drawable.navigation_me_on);
        }
    }

    public void setTabChangeListener(ViewBottomNavigationPure.TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }

    /**
     * Mirrors setTabNormal but with the selected text color.
     */
    public final void setTabSelected(TextView textView, ImageView imageView, int resId) {
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#46D2A1"));
        }
        imageView.setImageResource(resId);
    }
}
