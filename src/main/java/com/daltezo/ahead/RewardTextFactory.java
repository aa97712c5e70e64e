package com.daltezo.ahead;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/** Makes the lines of the reward ticker. */
public class RewardTextFactory implements ViewSwitcher.ViewFactory {
    public final Context context;

    public RewardTextFactory(Context context) {
        this.context = context;
    }

    @Override
    public View makeView() {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextColor(Color.WHITE);
        text.setTextSize(12);
        text.setSingleLine(true);
        return text;
    }
}
