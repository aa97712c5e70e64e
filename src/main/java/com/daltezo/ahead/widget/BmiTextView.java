/*
 * Shows a label with an indicator view that is visible only when selected; the label colour also
 * switches with that state. The initial text and selection come from XML attributes, and
 * setMySelect changes the selection later; both paths go through updateView.
 */
package com.daltezo.ahead.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.daltezo.ahead.R;

public class BmiTextView extends ConstraintLayout {
    public TextView textView;
    public View indicatorView;

    public String text;
    public boolean selected;

    public BmiTextView(Context context) {
        this(context,null);
    }

    public BmiTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BmiTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the root attaches the layout here, so the lookups search
        // this view's own children.
        View view = View.inflate(context, R.layout.widget_bmi_text, this);
        textView = (TextView) view.findViewById(R.id.textView);
        indicatorView = view.findViewById(R.id.indicatorView);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BmiTextView);
        text = array.getString(R.styleable.BmiTextView_text_content);
        selected = array.getBoolean(R.styleable.BmiTextView_select,false);
        updateView();
        array.recycle();
    }

    public void setMySelect(boolean select) {
        this.selected = select;
        updateView();
    }

    public final void updateView() {
        // A null or empty text leaves whatever the inflated layout already shows.
        if(text != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        // VdsAgent is told of each visibility change, alongside the real setVisibility call.
        if(selected) {
            textView.setTextColor(Color.parseColor("#FF9A51"));
            indicatorView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(indicatorView, VISIBLE);
        }else {
            textView.setTextColor(Color.parseColor("#00B569"));
            indicatorView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(indicatorView, GONE);
        }
    }
}
