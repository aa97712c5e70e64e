package com.daltezo.ahead;

import android.view.View;
import android.view.animation.TranslateAnimation;

import com.to.tosdk.activity.view.ToCoinVideoAdActivity;

/** Shows the bound guide, sliding it up from below its measured height. */
public class AdGuideLayoutTask implements Runnable {
    public final ToCoinVideoAdActivity activity;

    public AdGuideLayoutTask(ToCoinVideoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View guide = ToCoinVideoAdActivity.getAdGuideView(activity);
        guide.setVisibility(View.VISIBLE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, guide.getMeasuredHeight(), 0);
        anim.setDuration(300);
        guide.startAnimation(anim);
    }
}
