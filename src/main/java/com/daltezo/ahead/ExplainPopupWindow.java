package com.daltezo.ahead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.libmarketui.R;

/**
 * A bubble with a sport's explanation; a touch outside closes it.
 */
public class ExplainPopupWindow extends PopupWindow {

    public ExplainPopupWindow(Context context, String text) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_explain_layout, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_explain)).setText(text);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }
}
