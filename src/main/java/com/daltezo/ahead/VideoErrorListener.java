/*
 * Logs MediaPlayer errors with their what and extra codes under the ToSdk tag.
 */
package com.daltezo.ahead;

import android.media.MediaPlayer;

import com.to.tosdk.activity.view.ToRewardAdActivity;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {

    public VideoErrorListener(ToRewardAdActivity toRewardAdActivity) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger2.log("ToSdk", "onError what:" + what + " extra:" + extra);
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
        // completion listener.
        return false;
    }
}
