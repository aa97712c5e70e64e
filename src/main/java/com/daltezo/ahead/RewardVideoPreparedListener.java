package com.daltezo.ahead;

import android.media.MediaPlayer;

import com.tmsdk.module.ad.StyleAdEntity;
import com.to.tosdk.activity.view.ToRewardAdActivity;

/** Once the reward video is ready its 18 s count-down starts. */
public class RewardVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ToRewardAdActivity activity;
    public final StyleAdEntity entity;

    public RewardVideoPreparedListener(ToRewardAdActivity activity, StyleAdEntity entity) {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        ToRewardAdActivity.startCountDown(activity, entity);
    }
}
