/*
 * A list row that inflates a fixed layout into itself and exposes an icon and four text views,
 * each filled through its own setter.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltezo.ahead.R;

public class DiaryItemView extends ConstraintLayout {

    public ImageView icon;
    public TextView mainTitle;
    public TextView subTitle;
    public TextView rightTopTitle;
    public TextView rightBottomTitle;
    public DiaryItemView(Context context) {
        this(context, null);
    }

    /**
     * The setters write straight into the child views that the constructor looked up, so they
     * depend on the layout having those ids.
     */
    public void setIcon(int resId) {
        this.icon.setImageResource(resId);
    }
    public void setMainTitle(String title) {
        this.mainTitle.setText(title);
    }
    public void setRightBottomTitle(String title) {
        this.rightBottomTitle.setText(title);
    }
    public void setRightTopTitle(String title) {
        this.rightTopTitle.setText(title);
    }
    public void setSubTitle(String title) {
        this.subTitle.setText(title);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout's views as its children and
        // returns this view itself, so the lookups below search this row's own children.
        View view = View.inflate(context, R.layout.diary_item, this);
        this.icon = view.findViewById(R.id.icon);
        this.mainTitle = view.findViewById(R.id.mainTitle);
        this.subTitle = view.findViewById(R.id.subTitle);
        this.rightTopTitle = view.findViewById(R.id.rightTopTitle);
        this.rightBottomTitle = view.findViewById(R.id.rightBottomTitle);


    }

}
