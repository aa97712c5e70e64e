/*
 * A bottom bar of six tabs, each a layout with an icon and a label, inflated into this
 * RelativeLayout. A click on any tab goes through onClick, which ignores a re-click on the current
 * tab. Otherwise it paints the new tab as selected and shifts currentTab into previousTab. It then
 * repaints the old tab as unselected and reports the new index to the listener. setCurrentTab
 * selects a tab from code through that same click path, so it follows the same rules.
 */
package com.example.libmarketui.widget;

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

public class ViewBottomNavigationPure extends RelativeLayout implements View.OnClickListener{

    public LinearLayout tab1Layout;
    public LinearLayout tab2Layout;
    public LinearLayout tab3Layout;
    public LinearLayout tab4Layout;
    public LinearLayout tab5Layout;
    public LinearLayout tab6Layout;

    public ImageView tab1Icon;
    public ImageView tab2Icon;
    public ImageView tab3Icon;
    public ImageView tab4Icon;
    public ImageView tab5Icon;
    public ImageView tab6Icon;

    public TextView tab1Text;
    public TextView tab2Text;
    public TextView tab3Text;
    public TextView tab4Text;
    public TextView tab5Text;
    public TextView tab6Text;



    //0~5，-1 表示尚未选中
    public int currentTab = -1;
    /**
     * Starts at 0 but is overwritten before any use, since each selection copies currentTab here
     * first; after the first selection it holds -1.
     */
    public int previousTab;

    public ViewBottomNavigationPure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, this);
    }

    public ViewBottomNavigationPure(Context context) {
        super(context);
        initViews(context, this);
    }

    /**
     * The label may be null and is then skipped; the icon is dereferenced without a check.
     */
    public final void setTabUnselected(TextView tabText,ImageView tabIcon,int imgResId){
        if (tabText != null){
            tabText.setTextColor(Color.parseColor("#D2D2D2"));
        }
        tabIcon.setImageResource(imgResId);
    }


    public final void initViews(Context context, final ViewGroup parent) {
        // Inflating with this view as parent attaches the layout to it and returns the parent, so
        // the lookups below search this view's own tree.
        View view = View.inflate(context, R.layout.crazy_view_bottom_navigation_new, parent);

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

        tab6Layout = (LinearLayout) view.findViewById(R.id.rl_tab6);
        tab6Icon = (ImageView) view.findViewById(R.id.iv_tab6_icon);
        tab6Text = (TextView) view.findViewById(R.id.tv_tab6_text);

        // All six tabs share this one handler, which tells them apart by view id.
        tab1Layout.setOnClickListener(this);
        tab2Layout.setOnClickListener(this);
        tab3Layout.setOnClickListener(this);
        tab4Layout.setOnClickListener(this);
        tab5Layout.setOnClickListener(this);
        tab6Layout.setOnClickListener(this);
    }

    public int getCurrentTabPosition(){
        return currentTab;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        //tab1中点击tab1
        if (id == R.id.rl_tab1 && currentTab == 0){
            return;
        //tab2中点击tab2
        } else if(id == R.id.rl_tab2 && currentTab == 1){
            return;
        //tab3中点击tab3
        } else if(id == R.id.rl_tab3 && currentTab == 2){
            return;
        //tab4中点击tab4
        }else if(id == R.id.rl_tab4 && currentTab == 3){
            return;
        }else if(id == R.id.rl_tab5 && currentTab == 4){
            return;
        }else if(id == R.id.rl_tab6 && currentTab == 5){
            return;
        }else if(id == R.id.rl_tab1){
            setTabSelected(tab1Text,tab1Icon, R.drawable.ic_sport_tab_sel);
            previousTab = currentTab;
            currentTab = 0;
        }else if (id == R.id.rl_tab2){
            setTabSelected(tab2Text,tab2Icon,R.drawable.icon_weight_sel);
            previousTab = currentTab;
            currentTab = 1;
        }else if (id == R.id.rl_tab3){
            setTabSelected(tab3Text,tab3Icon,R.drawable.ic_diet_tab_sel);
            previousTab = currentTab;
            currentTab = 2;
        }else if (id == R.id.rl_tab4){
            setTabSelected(tab4Text,tab4Icon,R.drawable.ic_meditation_tab_sel);
            previousTab = currentTab;
            currentTab = 3;
        }else if (id == R.id.rl_tab5){
            setTabSelected(tab5Text,tab5Icon,R.drawable.ic_yangsheng_sel);
            previousTab = currentTab;
            currentTab = 4;
        }else if (id == R.id.rl_tab6){
            setTabSelected(tab6Text,tab6Icon,R.drawable.ic_mine_tab_sel);
            previousTab = currentTab;
            currentTab = 5;
        }

        // Example: currentTab is 2 and tab 5 is clicked, so tab 5 gets its selected icon,
        // previousTab becomes 2 and currentTab 4; tab 3 is then reset to its normal icon and the
        // listener receives 4. An id that matches no tab changes neither index, but the listener
        // is still called with the unchanged currentTab.
        restorePreviousTab();
        if (tabChangeListener!=null){
            tabChangeListener.onTabChanged(currentTab);
        }
    }

    /**
     * A previousTab of -1, left by the first selection, matches no branch, so nothing is reset.
     */
    public final void  restorePreviousTab(){
        if (previousTab == 0){
            setTabUnselected(tab1Text,tab1Icon,R.drawable.ic_sport_tab_nor);
        }else if (previousTab ==1){
            setTabUnselected(tab2Text,tab2Icon,R.drawable.icon_weight_nor);
        }else if (previousTab ==2){
            setTabUnselected(tab3Text,tab3Icon,R.drawable.ic_diet_tab_nor);
        }else if (previousTab ==3){
            setTabUnselected(tab4Text,tab4Icon,R.drawable.ic_meditation_tab_nor);
        }else if (previousTab ==4){
            setTabUnselected(tab5Text,tab5Icon,R.drawable.ic_yangsheng_nor);
        }else if (previousTab ==5){
            setTabUnselected(tab6Text,tab6Icon,R.drawable.ic_mine_tab_nor);
        }
    }
    /**
     * 设置当前选中的 tab（0~5）
     */
    public void setCurrentTab(int index) {
        // Only indices 0 to 5 are valid; anything else throws before any state changes.
        if (index < 0 || index > 5) {
            throw new IllegalArgumentException("out of mIndex");
        }
        // Routing through onClick means selecting the current tab again does nothing, and a real
        // change notifies the listener.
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
            case 5:
                onClick(tab6Layout);
                break;
        }
    }



    public final void setTabSelected(TextView tabText,ImageView tabIcon,int imgResId){
        if (tabText != null){
            tabText.setTextColor(Color.parseColor("#37DCAE"));
        }
        tabIcon.setImageResource(imgResId);
    }
    /**
     * May be null, in which case tab changes are applied to the bar but reported to no one.
     */
    public TabChangeListener tabChangeListener;
    public interface TabChangeListener {
        void onTabChanged(int index);
    }
    public void setTabChangeListener(TabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
    }
}
