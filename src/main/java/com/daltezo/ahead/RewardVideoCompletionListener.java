/*
 * When the reward video finishes, looks up the callback registered for the activity's current ad
 * and tells its reward listener the video completed; if no callback is found, nothing happens.
 */
package com.daltezo.ahead;

import android.media.MediaPlayer;

import com.to.tosdk.activity.view.ToRewardAdActivity;

public class RewardVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ToRewardAdActivity activity;
    @Override
    public void onCompletion(MediaPlayer mp) {
        RewardAdManager handler = ToRewardAdActivity.getAdActionHandler(this.activity);
        AdItem ad = ToRewardAdActivity.currentAd;
        CallbackHolder entry = handler.findCallback(ad);
        if (entry != null) {
            ((AdItem.RewardAdListener) entry.callback).onVideoComplete(ad);
        }
    }

    public RewardVideoCompletionListener(ToRewardAdActivity toRewardAdActivity) {
        this.activity = toRewardAdActivity;
    }
}
